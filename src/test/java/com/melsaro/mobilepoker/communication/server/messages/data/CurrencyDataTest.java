/*
 * Checks how a currency decoded from JSON with two decimals turns minor-unit amounts into text and
 * back, how the tournament flag switches it to plain chip counts, and how the big-blind display
 * follows separate ring and tournament preferences stored through PokerUtil.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melsaro.mobilepoker.util.JsonUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrencyDataTest {

    private static CurrencyData dollars() {
        return JsonUtil.fromJson("{\"Id\":2,\"Symbol\":\"$\",\"Decimals\":2}", CurrencyData.class);
    }

    @Test
    public void moneyIsShownInMajorUnitsAndReadBackInMinorUnits() {
        CurrencyData currency = dollars();
        // 150 divided by 10^2 gives 1.5, shown as $1.50; 200 gives a whole 2 and is shown without
        // decimals; passing false drops the symbol but keeps the thousands separator.
        assertEquals("$1.50", currency.getUserFriendlyValue(150, true));
        assertEquals("$2", currency.getUserFriendlyValue(200L, true));
        assertEquals("1,234.56", currency.getUserFriendlyValue(123456, false));
        // The stake title pairs the passed blind with its double, so 50 and 100 become $0.50/$1.
        assertEquals("$0.50/$1", currency.getStakeTitle(50));
        assertEquals(150, currency.getValueFromUserFriendly(1.5));
        assertTrue(CurrencyData.isVirtualCurrency(100));
        assertFalse(CurrencyData.isVirtualCurrency(currency.getId()));
    }

    @Test
    public void tournamentAmountsAreChips() {
        CurrencyData currency = dollars();
        currency.setTournament(true);
        assertEquals("1,500", currency.getUserFriendlyValueWitRespectToTournament(1500));
        assertEquals("10/20", currency.getStakeTitle(10));
        assertEquals(1500, currency.getValueFromUserFriendly(1500));
    }

    @Test
    public void bigBlindsFollowThePreferenceOfTheTableKind() {
        Context context = RuntimeEnvironment.getApplication();
        PokerUtil.putBBsRingStatus(context, true);
        CurrencyData currency = dollars();
        // 250 against 10 gives 12.5, so the amount is divided by twice the passed value, 20;
        // passing 0 falls back to the money text.
        assertEquals("12.5 BB", currency.getUserFriendlyValueWitRespectToTournament(250, 10, context));
        assertEquals("$2.50", currency.getUserFriendlyValueWitRespectToTournament(250, 0, context));

        currency.setTournament(true);
        // The ring preference does not carry over: a tournament shows the chip count until its own
        // preference is set.
        assertEquals("250", currency.getUserFriendlyValueWitRespectToTournament(250, 10, context));
        PokerUtil.putBBsTournamentStatus(context, true);
        assertEquals("12.5 BB", currency.getUserFriendlyValueWitRespectToTournament(250, 10, context));
    }
}
