/*
 * Checks which Type values count as a tournament (1 to 3, but not 0 or 4), and that update copies
 * the password, the tournament information and the blind level data from an older summary into a
 * freshly decoded one.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;

public class TournamentSummariesTest {

    private static TournamentSummaries summaries(int type) {
        return JsonUtil.fromJson("{\"Id\":9,\"Type\":" + type + "}", TournamentSummaries.class);
    }

    @Test
    public void onlyTournamentKindsCountAsTournaments() {
        assertTrue(summaries(1).isAnyTournament());
        assertTrue(summaries(2).isAnyTournament());
        assertTrue(summaries(3).isAnyTournament());
        assertFalse(summaries(0).isAnyTournament());
        assertFalse(summaries(4).isAnyTournament());
    }

    @Test
    public void aNewSummaryKeepsWhatTheClientLearnedBefore() {
        TournamentSummaries old = summaries(1);
        old.setPassword("secret");
        old.setTournamentInformationData(new TournamentInformationData());
        TournamentSummaries fresh = summaries(1);
        fresh.update(old);
        assertEquals("secret", fresh.getPassword());
        // The copied information and blind level data are the old objects themselves, not copies,
        // as the assertSame checks show.
        assertSame(old.getTournamentInformationData(), fresh.getTournamentInformationData());
        assertSame(old.getBlindLevelData(), fresh.getBlindLevelData());
    }
}
