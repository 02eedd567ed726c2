/*
 * Collects device and client identification for a check-in message, which Jackson writes under the
 * keys Str1 to Str5 and Value2. Every value is fixed once in the constructor, from Android's Build
 * constants, the secure settings provider and static detection flags on PokerApplication.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.PokerApplication;

public class CheckinMessageData {

    @JsonProperty("Str1")
    private String clientName;

    @JsonProperty("Str2")
    private String skinName;

    @JsonProperty("Str3")
    private String clientVersion;

    @JsonProperty("Str4")
    private String osVersion;

    @JsonProperty("Str5")
    private String deviceId;

    @JsonProperty("Value2")
    private int platformCode; 

    /**
     * The context is used only to read ANDROID_ID, so it is touched only when the emulator flag is
     * false.
     */
    public CheckinMessageData(Context context, int platformCode, String skinName) {
        // On a suspected emulator the device id is replaced by a description of the detection result
        String deviceId = PokerApplication.isAppRunningOnEmulator ? ((PokerApplication.noBluetoothNFC && PokerApplication.isEmulator) ? "PROBABLY EMULATOR - NO BLUETOOTH_NFC & HARDWARE_EMULATOR" : (PokerApplication.noBluetoothNFC ? "PROBABLY EMULATOR - NO BLUETOOTH_NFC" : "PROBABLY EMULATOR - HARDWARE_EMULATOR"))
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Joins maker, model and SDK level into one string, e.g. "Maker Phone OS:33".
        this.clientName = Build.MANUFACTURER + " " + Build.MODEL + " OS:" + android.os.Build.VERSION.SDK_INT;
        this.skinName = skinName;
        this.clientVersion = "2.1.8.6";
        this.osVersion = Build.VERSION.RELEASE;
        this.deviceId = deviceId;
        this.platformCode = platformCode;
    }

}
