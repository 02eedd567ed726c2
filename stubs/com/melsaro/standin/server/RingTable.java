package com.melsaro.standin.server;

/**
 * A ring table the stand-in game server offers: the lobby lists it (LobbyArea), the table side
 * seats players at it and plays its hands (TableArea). A table of a running tournament has the same
 * shape and its tournament's id. Amounts are in minor units.
 */
class RingTable {
    final int id;
    final String name;
    /** The variant, as the client reads RingSummariesData.variant (Variant2). */
    final int variant;
    /** Client limit value: fixed 0, no limit 1, pot limit 2. */
    final int limit;
    final long bigBlind;
    final int maxPlayers;
    final long minBuyIn;
    final long maxBuyIn;
    /** The password a locked table asks for, or null. */
    final String password;
    /** Listed among the play-now tables (client TableType PLAY_NOW) instead of the ring tables. */
    boolean playNow;
    /** Private (IsPrivate): listed only to a player who asks for private tables (ShowPrivate). */
    boolean privateTable;
    /** The dealer may be tipped (CanTip), a hand won by fold offers a rabbit hunt, players may straddle (set by tests). */
    boolean canTip;
    boolean rabbitHunting;
    boolean straddle;
    /** The tournament the table belongs to, or -1 for a ring table. */
    int tournamentId = -1;

    RingTable(int id, String name, int variant, int limit, long bigBlind, int maxPlayers, String password) {
        this.id = id;
        this.name = name;
        this.variant = variant;
        this.limit = limit;
        this.bigBlind = bigBlind;
        this.maxPlayers = maxPlayers;
        this.minBuyIn = 20 * bigBlind;
        this.maxBuyIn = 100 * bigBlind;
        this.password = password;
    }
}
