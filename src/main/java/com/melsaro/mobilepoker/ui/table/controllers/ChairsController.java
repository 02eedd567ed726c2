package com.melsaro.mobilepoker.ui.table.controllers;

/**
 * Maps seat ranks to the ten player view slots. A table of N seats uses N slots spread round the
 * table, and the mapping is turned so that the local player's seat lands on slot 0, the bottom
 * view.
 */
public class ChairsController {

    private static final int MAX_CHAIRS = 10;
    /**
     * The hand-replay table is drawn as recorded, without turning.
     */
    private static final int HAND_REPLAY_TABLE_ID = -11;

    private int[] chairs = new int[]{0};
    private int rotationFactor;

    /**
     * Chair i gets slot round(i * 10 / N), so the seats are spread evenly over the ten views.
     */
    public void setupChairs(int maxSeatsPerTable) {
        int numberOfChairs = Math.max(1, Math.min(MAX_CHAIRS, maxSeatsPerTable));
        chairs = new int[numberOfChairs];
        for (int i = 0; i < numberOfChairs; i++) {
            chairs[i] = Math.round(i * (float) MAX_CHAIRS / numberOfChairs) % MAX_CHAIRS;
        }
    }

    /**
     * myRank is the local player's seat, 0 when not seated.
     */
    public void setScaleRotationFactor(int myRank) {
        this.rotationFactor = myRank;
    }

    public int getNumberOfChairs() {
        return chairs.length;
    }

    /**
     * Returns the index, 0 to 9, of the player view for the seat at position.
     */
    public int getChair(int position, int tableId) {
        int rotation = tableId == HAND_REPLAY_TABLE_ID ? 0 : rotationFactor;
        int n = chairs.length;
        return chairs[((position - rotation) % n + n) % n];
    }
}
