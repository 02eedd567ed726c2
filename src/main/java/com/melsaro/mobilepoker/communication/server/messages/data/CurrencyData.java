package com.melsaro.mobilepoker.communication.server.messages.data;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A currency of the skin and how its amounts are shown. Amounts travel as whole minor units: with
 * Decimals 2, 150 is shown as "$1.50". At a tournament table (setTournament(true)) amounts are
 * chips and are shown as plain numbers, or in big blinds when the player asked for that.
 */
public class CurrencyData extends BaseObject implements Serializable {

    /**
     * The id of the virtual currency (emotikens), which buys tickets and emoticons.
     */
    private static final int VIRTUAL_CURRENCY_ID = 100;

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Symbol")
    private String symbol;

    @JsonProperty("Decimals")
    private int decimals;

    @JsonIgnore
    private boolean tournament;

    public CurrencyData() {
    }

    public static boolean isVirtualCurrency(int currencyId) {
        return currencyId == VIRTUAL_CURRENCY_ID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setTournament(boolean tournament) {
        this.tournament = tournament;
    }

    /**
     * A copy for one table, whose amounts are chips when it is a tournament table.
     */
    public CurrencyData forTable(boolean tournamentTable) {
        CurrencyData copy = new CurrencyData();
        copy.id = id;
        copy.name = name;
        copy.symbol = symbol;
        copy.decimals = decimals;
        copy.tournament = tournamentTable;
        return copy;
    }

    /**
     * Small and big blind, e.g. "$1/$2" for blind 100 with two decimals.
     */
    public String getStakeTitle(long blind) {
        return getUserFriendlyValueWitRespectToTournament(blind) + "/"
                + getUserFriendlyValueWitRespectToTournament(blind * 2);
    }

    /**
     * Whole amounts are shown without decimals ("$2"), others with all of them ("$0.50").
     */
    public String getUserFriendlyValue(double value, boolean withSymbol) {
        double units = value / getFactor();
        String pattern = (decimals > 0 && units != Math.rint(units)) ? "#,##0." + zeros(decimals) : "#,##0";
        String text = new DecimalFormat(pattern, SYMBOLS).format(units);
        return (withSymbol && symbol != null) ? symbol + text : text;
    }

    /**
     * Chips at a tournament table, money elsewhere.
     */
    public String getUserFriendlyValueWitRespectToTournament(long value) {
        if (tournament) {
            return new DecimalFormat("#,##0", SYMBOLS).format(value);
        }
        return getUserFriendlyValue(value, true);
    }

    /**
     * In big blinds (twice the blind) when the player turned that on for this kind of table, for
     * example 250 with blind 10 gives "12.5 BB"; otherwise as getUserFriendlyValueWitRespectToTournament(long).
     */
    public String getUserFriendlyValueWitRespectToTournament(long value, long blind, Context context) {
        boolean inBigBlinds = tournament ? PokerUtil.getBBsTournamentStatus(context) : PokerUtil.getBBsRingStatus(context);
        if (inBigBlinds && blind > 0) {
            String bigBlinds = new DecimalFormat("#,##0.#", SYMBOLS).format((double) value / (blind * 2));
            return context.getString(R.string.value_in_big_blinds, bigBlinds);
        }
        return getUserFriendlyValueWitRespectToTournament(value);
    }

    /**
     * The inverse of getUserFriendlyValueWitRespectToTournament(long): a typed amount back in
     * minor units, or in chips at a tournament table.
     */
    public long getValueFromUserFriendly(double userValue) {
        if (tournament) {
            return Math.round(userValue);
        }
        return Math.round(userValue * getFactor());
    }

    private double getFactor() {
        return Math.pow(10, decimals);
    }

    private static String zeros(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('0');
        }
        return builder.toString();
    }
}
