package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;

import java.io.Serializable;

/**
 * One balance of the player: an amount of a currency in one kind of account. Amounts are shown
 * in the format of that currency.
 */
public class CurrencyBalanceData implements Serializable {

    private final CurrencyData currency;
    private final AccountType type;
    private long value;

    public CurrencyBalanceData(CurrencyData currency, AccountType type, long value) {
        this.currency = currency;
        this.type = type;
        this.value = value;
    }

    public int getCurrencyId() {
        return currency.getId();
    }

    public AccountType getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getCurrencyName() {
        return currency.getName();
    }

    /**
     * The label of a balance row: the currency name, marked as points for a points account.
     */
    public String getCurrencyNamePretty(Context context) {
        if (type == AccountType.POINTS) {
            return context.getString(R.string.balance_points_label, getCurrencyName());
        }
        return getCurrencyName();
    }

    public String getFriendlyValue(boolean withSymbol) {
        return currency.getUserFriendlyValue(value, withSymbol);
    }

    public String getUserFriendlyValue() {
        return getFriendlyValue(true);
    }

    /**
     * The amount as a plain number, or in the currency's format with its symbol.
     */
    public String getRealValue(boolean withSymbol) {
        return withSymbol ? getFriendlyValue(true) : String.valueOf(value);
    }
}
