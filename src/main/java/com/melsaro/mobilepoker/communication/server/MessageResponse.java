/*
 * Decodes each server frame into the response class named by its "Type" number, using Jackson's
 * polymorphic handling. Jackson reads "Type" from the frame, matches its decimal text against the
 * names in the subtype list and builds that class. Because the property is EXISTING_PROPERTY and
 * visible, the same number also lands in the type field. getResponseType then turns that stored
 * number into a ResponseType, so callers can branch on the kind of response without instanceof
 * checks. Writing a response out adds no separate type id, since the type field itself already
 * carries "Type".
 */
package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.response.AntiBotQuestionsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AvatarUploadResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BlindInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CasinosInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.EmoticonsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GatewaysInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftUnlockedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsUpdateInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyRingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbySelectedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyTournamentResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfilePreferencesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixTableDetailsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixVariantTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerLevelStatusResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RAFBonusesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinColorsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinSettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ThemesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentsSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TransactionsHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * A response from the server. Its "Type" is the ResponseType value and picks the class that the
 * frame decodes to; a frame whose "Type" is missing or unknown does not decode.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "Type", visible = true)
@JsonSubTypes({
        // Each name is the "Type" number written as decimal text, so a frame with "Type": 12
        // becomes a TableOpenResponse. A new response needs its own entry here, under a name that
        // no other entry uses and that equals its ResponseType value. The class must extend
        // MessageResponse, or Jackson rejects it as a subtype.
        @JsonSubTypes.Type(value = ServerMessageResponse.class, name = "1"),
        @JsonSubTypes.Type(value = MemberProfileResponse.class, name = "2"),
        @JsonSubTypes.Type(value = MemberProfilePreferencesResponse.class, name = "3"),
        @JsonSubTypes.Type(value = SettingsResponse.class, name = "4"),
        @JsonSubTypes.Type(value = ServerConfigResponse.class, name = "5"),
        @JsonSubTypes.Type(value = TableSummariesResponse.class, name = "6"),
        @JsonSubTypes.Type(value = TournamentsSummariesResponse.class, name = "7"),
        @JsonSubTypes.Type(value = SpinNGoSummariesResponse.class, name = "8"),
        @JsonSubTypes.Type(value = SitNGoSummariesResponse.class, name = "9"),
        @JsonSubTypes.Type(value = TransactionsHistoryResponse.class, name = "10"),
        @JsonSubTypes.Type(value = TournamentInformationResponse.class, name = "11"),
        @JsonSubTypes.Type(value = TableOpenResponse.class, name = "12"),
        @JsonSubTypes.Type(value = TournamentOpenResponse.class, name = "13"),
        @JsonSubTypes.Type(value = LiveLobbyTournamentResponse.class, name = "14"),
        @JsonSubTypes.Type(value = LiveLobbySelectedResponse.class, name = "15"),
        @JsonSubTypes.Type(value = TournamentSummaryUpdatedResponse.class, name = "16"),
        @JsonSubTypes.Type(value = LiveLobbyRingResponse.class, name = "17"),
        @JsonSubTypes.Type(value = HandReplayResponse.class, name = "18"),
        @JsonSubTypes.Type(value = AvatarUploadResponse.class, name = "19"),
        @JsonSubTypes.Type(value = GiftResponse.class, name = "20"),
        @JsonSubTypes.Type(value = RAFBonusesResponse.class, name = "21"),
        @JsonSubTypes.Type(value = CurrenciesInfoResponse.class, name = "22"),
        @JsonSubTypes.Type(value = BlindInformationResponse.class, name = "23"),
        @JsonSubTypes.Type(value = TicketsResponse.class, name = "24"),
        @JsonSubTypes.Type(value = DepositPaymentGatewayData.class, name = "25"),
        @JsonSubTypes.Type(value = WithdrawPaymentGatewayData.class, name = "26"),
        @JsonSubTypes.Type(value = SkinSettingsResponse.class, name = "27"),
        @JsonSubTypes.Type(value = AppUpdateResponse.class, name = "28"),
        @JsonSubTypes.Type(value = ThemesResponse.class, name = "29"),
        @JsonSubTypes.Type(value = HandHistoryResponse.class, name = "30"),
        @JsonSubTypes.Type(value = PlayerLevelStatusResponse.class, name = "31"),
        @JsonSubTypes.Type(value = GiftUnlockedResponse.class, name = "32"),
        @JsonSubTypes.Type(value = MixVariantTableResponse.class, name = "33"),
        @JsonSubTypes.Type(value = MixTableDetailsResponse.class, name = "34"),
        @JsonSubTypes.Type(value = VersionLogsData.class, name = "35"),
        @JsonSubTypes.Type(value = CasinosInfoResponse.class, name = "36"),
        @JsonSubTypes.Type(value = GatewaysInfoResponse.class, name = "37"),
        @JsonSubTypes.Type(value = SkinsInfoResponse.class, name = "38"),
        @JsonSubTypes.Type(value = SkinColorsResponse.class, name = "39"),
        @JsonSubTypes.Type(value = EmoticonsInfoResponse.class, name = "40"),
        @JsonSubTypes.Type(value = JackpotsInfoResponse.class, name = "41"),
        @JsonSubTypes.Type(value = JackpotsUpdateInfoResponse.class, name = "42"),
        @JsonSubTypes.Type(value = AntiBotQuestionsResponse.class, name = "43"),
        @JsonSubTypes.Type(value = RemoteConfigResponse.class, name = "44")
})
public abstract class MessageResponse extends BaseObject {

    // Filled from the same "Type" value Jackson used to pick the subclass, because visible = true
    // passes the type id on to normal field binding. Without that flag, Jackson would consume the
    // id and this field would stay 0.
    @JsonProperty("Type")
    private int type;

    // JsonIgnore stops Jackson from treating this getter as a responseType property, so
    // serializing a response writes only "Type" and no second, derived field.
    @JsonIgnore
    public ResponseType getResponseType() {
        // Looks the enum up from the raw number on each call, for example 12 for a
        // TableOpenResponse frame. Nothing is cached, so the stored int stays the single source.
        return ResponseType.getByValue(type);
    }
}
