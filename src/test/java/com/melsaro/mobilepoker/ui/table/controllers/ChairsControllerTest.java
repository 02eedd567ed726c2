package com.melsaro.mobilepoker.ui.table.controllers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The seat-to-view mapping: the local player's seat is drawn on the bottom view (index 0), the
 * other seats follow round the table, and the replay table is not turned.
 */
public class ChairsControllerTest {

    @Test
    public void localPlayerSitsAtTheBottomAndReplayIsNotTurned() {
        ChairsController chairs = new ChairsController();
        chairs.setupChairs(6);
        chairs.setScaleRotationFactor(4);

        assertEquals(6, chairs.getNumberOfChairs());
        assertEquals(0, chairs.getChair(4, 7));
        assertEquals(2, chairs.getChair(5, 7));
        assertEquals(8, chairs.getChair(3, 7));
        assertEquals(7, chairs.getChair(4, -11));
    }
}
