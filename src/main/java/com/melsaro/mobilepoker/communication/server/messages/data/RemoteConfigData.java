/*
 * Groups the sections of one remote configuration payload, each bound by Jackson to its own named
 * JSON key, and exposes them through plain getters and setters. Payment gateways, skin settings,
 * server config and app update stay null when their key is missing. Skin colors and themes start
 * as empty instances, so readers get an object even if the server omits them. The fields are
 * package-private, so code in this package can also reach them without the accessors.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinColorsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinSettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ThemesResponse;

public class RemoteConfigData {

    /**
     * Deposit and withdraw sections use data classes from this package, while the other sections
     * use the imported response types.
     */
    @JsonProperty("DepositPaymentGatewayResponse")
    DepositPaymentGatewayData deposit;
    
    @JsonProperty("WithdrawPaymentGatewayResponse")
    WithdrawPaymentGatewayData withdraw;
    
    @JsonProperty("SkinSettingsResponse")
    SkinSettingsResponse skinSettings;
    
    @JsonProperty("ServerConfigResponse")
    ServerConfigResponse serverConfig;
    
    @JsonProperty("AppUpdateResponse")
    AppUpdateResponse appUpdate;
    
    /**
     * Pre-created so getSkinColors returns non-null when the key is absent; a setter call with
     * null still clears it.
     */
    @JsonProperty("SkinColorsResponse")
    SkinColorsResponse skinColors = new SkinColorsResponse();

    @JsonProperty("ThemesResponse")
    ThemesResponse themes = new ThemesResponse();
    
    public DepositPaymentGatewayData getDeposit() {
        return deposit;
    }

    public void setDeposit(DepositPaymentGatewayData deposit) {
        this.deposit = deposit;
    }

    public WithdrawPaymentGatewayData getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(WithdrawPaymentGatewayData withdraw) {
        this.withdraw = withdraw;
    }

    public SkinSettingsResponse getSkinSettings() {
        return skinSettings;
    }

    public void setSkinSettings(SkinSettingsResponse skinSettings) {
        this.skinSettings = skinSettings;
    }

    public SkinColorsResponse getSkinColors() {
        return skinColors;
    }

    public void setSkinColors(SkinColorsResponse skinColors) {
        this.skinColors = skinColors;
    }

    public ServerConfigResponse getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfigResponse serverConfig) {
        this.serverConfig = serverConfig;
    }

    public AppUpdateResponse getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(AppUpdateResponse appUpdate) {
        this.appUpdate = appUpdate;
    }

    public ThemesResponse getThemes() {
        return themes;
    }

    public void setThemes(ThemesResponse themes) {
        this.themes = themes;
    }
    
}
