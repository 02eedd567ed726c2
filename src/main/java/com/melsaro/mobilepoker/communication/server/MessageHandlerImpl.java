/*
 * Turns decoded server responses into in-app broadcasts and sends outgoing requests over one of
 * two transports. handleMessage switches on the ResponseType, casts the message to the matching
 * response class, and hands it to a private handler. Most handlers pull the payload out and pass
 * it to ServiceActionReceiver.sendBroadcast under a fixed action string, so listeners subscribe by
 * action rather than by response class. Server messages are different: they go one by one to a
 * ServerMessageHandler that lives as long as this object. sendMessage sends purchase-verification
 * requests over HTTP with Retrofit and serializes every other request to JSON for the
 * WebSocketClient. The verification result comes back asynchronously and re-enters the same
 * broadcast path.
 */
package com.melsaro.mobilepoker.communication.server;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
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
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseAPIService;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseRequest;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseResponse;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Holds no per-message state apart from the shared server message handler, so one instance can
 * handle any number of messages in sequence.
 */
public class MessageHandlerImpl implements MessageHandler {

    private static final String TAG = MessageHandlerImpl.class.getSimpleName();
    /**
     * Created once in the constructor and reused for every server message, so any state it keeps
     * carries over from one SERVER_MESSAGE response to the next.
     */
    private final ServerMessageHandler serverMessageHandler;

    public MessageHandlerImpl(){
        this.serverMessageHandler = new ServerMessageHandlerImpl();
    }

    /**
     * Each case casts msg to one concrete class, so the caller must pair every type with a message
     * of the matching runtime class; a mismatch throws ClassCastException here before any handler
     * runs. The cases are independent: exactly one handler runs per call, and handling ends when
     * it returns.
     */
    @Override
    public void handleMessage(BaseObject msg, ResponseType type) {

        switch (type) {
            case SERVER_MESSAGE:
                handleServerMessages((ServerMessageResponse) msg);
                break;
            case MEMBER_PROFILE:
                handleMemberProfileMessage((MemberProfileResponse) msg);
                break;
            case MEMBER_PREFERENCE:
                handleMemberPreferenceMessage((MemberProfilePreferencesResponse) msg);
                break;
            case SETTINGS:
                handleSettingsMessage((SettingsResponse) msg);
                break;
            case SERVER_CONFIG:
                handleServerConfigMessage((ServerConfigResponse) msg);
                break;
            case TABLES:
                handleTableSummariesMessage((TableSummariesResponse) msg);
                break;
            case TOURNAMENTS:
                handleTournamentSummariesMessage((TournamentsSummariesResponse) msg);
                break;
            case SPIN_N_GO:
                handleSpinNGoSummariesMessage((SpinNGoSummariesResponse) msg);
                break;
            case SIT_N_GO:
                handleSitNGoSummariesMessage((SitNGoSummariesResponse) msg);
                break;
            case TRANSACTIONS_HISTORY:
                handleTransactionHistoryMessage((TransactionsHistoryResponse) msg);
                break;
            case TOURNAMENT_INFORMATION:
                handleTournamentInformationMessage((TournamentInformationResponse) msg);
                break;
            case TABLE_OPEN:
                handleTableOpenMessage((TableOpenResponse) msg);
                break;
            case TOURNAMENT_OPEN:
                handleTournamentOpenMessage((TournamentOpenResponse) msg);
                break;
            case LIVE_LOBBY_TOURNAMENT:
                handleLiveLobbyTournament((LiveLobbyTournamentResponse) msg);
                break;
            case LIVE_LOBBY_SELECTED:
                handleLiveLobbySelected((LiveLobbySelectedResponse) msg);
                break;
            case TOURNAMENT_SUMMARY_UPDATED:
                handleTournamentSummaryUpdated((TournamentSummaryUpdatedResponse) msg);
                break;
            case LIVE_LOBBY_RING:
                handleLiveLobbyRing((LiveLobbyRingResponse) msg);
                break;
            case HAND_REPLAY_DATA:
                handleHandReplayData((HandReplayResponse) msg);
                break;
            case AVATAR_UPLOAD_RESPONSE:
                handleAvatarUploadData((AvatarUploadResponse) msg);
                break;
            case GIFTS:
                handleGiftsData((GiftResponse) msg);
                break;
            case RAF_BONUSES:
                handleRAFBonusesData((RAFBonusesResponse) msg);
                break;
            case CURRENCIES_INFO:
                handleCurrenciesInfoData((CurrenciesInfoResponse) msg);
                break;
            case BLIND_INFORMATION:
                handleBlindInfoData((BlindInformationResponse) msg);
                break;
            case TICKETS:
                handleTicketsData((TicketsResponse) msg);
                break;
            case DEPOSIT_GATEWAYS:
                handleDepositGateways((DepositPaymentGatewayData) msg);
                break;
            case WITHDRAW_GATEWAYS:
                handleWithdrawGateways((WithdrawPaymentGatewayData) msg);
                break;
            case SKIN_SETTINGS:
                // SKIN_SETTINGS is the one case that unwraps the payload before dispatch, because
                // handleSkinSettings takes the data object directly so it can be shared with
                // handleSkinsInfo. Passing true selects the SKIN_SETTINGS action.
                handleSkinSettings(((SkinSettingsResponse) msg).getData(), true);
                break;
            case APP_UPDATE:
                handleAppUpdate((AppUpdateResponse) msg);
                break;
            case THEMES:
                handleThemes((ThemesResponse) msg);
                break;
            case HAND_HISTORY:
                handleHandHistoryData((HandHistoryResponse) msg);
                break;
            case PLAYER_LEVEL_STATUS:
                handlePlayerLevelStatus((PlayerLevelStatusResponse) msg);
                break;
            case GIFT_UNLOCKED:
                handleGiftUnlocked((GiftUnlockedResponse) msg);
                break;
            case MIX_TABLE_VARIANT_UPDATE:
                handleMixVariantUpdate((MixVariantTableResponse) msg);
                break;
            case MIX_TABLE_DETAILS:
                handleMixTableDetails((MixTableDetailsResponse) msg);
                break;
            case VERSION_LOGS:
                handleVersionLogs((VersionLogsData) msg);
                break;
            case CASINOS_INFO:
                handleCasinosInfoData((CasinosInfoResponse) msg);
                break;
            case GATEWAYS_INFO:
                handleGatewaysInfo((GatewaysInfoResponse) msg);
                break;
            case SKINS_INFO:
                handleSkinsInfo((SkinsInfoResponse) msg);
                break;
            case SKIN_COLORS:
                handleColors((SkinColorsResponse) msg);
                break;
            case EMOTICONS_INFO:
                handleEmoticonsInfo((EmoticonsInfoResponse) msg);
                break;
            case JACKPOTS_INFO:
                handleJackpotsInfo((JackpotsInfoResponse) msg);
                break;
            case JACKPOTS_UPDATE_INFO:
                handleJackpotsUpdateInfo((JackpotsUpdateInfoResponse) msg);
                break;
            case ANTI_BOT_QUESTION:
                handleAntiBotQuestionsData((AntiBotQuestionsResponse) msg);
                break;
            default:
                // Response types without a case are only logged at debug level and dropped;
                // nothing is broadcast for them.
                Log.d(TAG, "Message not handled: " + type.getValue());
                break;
        }
    }

    private void handleJackpotsUpdateInfo(JackpotsUpdateInfoResponse msg) {
        // The raw ArrayList cast needs the getter to return an ArrayList at runtime; any other
        // List implementation would throw ClassCastException. The same rule applies to every
        // handler below that casts a list this way.
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getJackpotsUpdateInfo(),
                "com.melsaro.mobilepoker.gameservice.JACKPOTS_UPDATE_INFO_ACTION");
    }

    private void handleJackpotsInfo(JackpotsInfoResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getJackpotInfo(),
                "com.melsaro.mobilepoker.gameservice.JACKPOTS_INFO_ACTION");
    }

    private void handleEmoticonsInfo(EmoticonsInfoResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getEmoticonInfoList(),
                "com.melsaro.mobilepoker.gameservice.EMOTICONS_INFO_ACTION");
    }

    private void handleGatewaysInfo(GatewaysInfoResponse msg) {
        // Reuses the deposit and withdraw handlers, so one combined gateways message produces the
        // same two broadcasts as separate DEPOSIT_GATEWAYS and WITHDRAW_GATEWAYS messages, deposit
        // first. Both getters are called on the same nested data object.
        handleDepositGateways(msg.getGatewaysInfoData().getDepositResponse());
        handleWithdrawGateways(msg.getGatewaysInfoData().getWithdrawResponse());
    }

    private void handleColors(SkinColorsResponse msg) {
        // The colors object is broadcast as is, with no list cast, unlike the list-based handlers
        // around it.
        ServiceActionReceiver.sendBroadcast(msg.getSkinColorsData(), "com.melsaro.mobilepoker.gameservice.SKIN_COLORS");
    }

    private void handleSkinsInfo(SkinsInfoResponse msg) {
        // Passing false routes skin data that arrives inside SKINS_INFO to the
        // SKIN_SETTINGS_SERVER action, so listeners can tell it apart from a direct SKIN_SETTINGS
        // response.
        handleSkinSettings(msg.getSkinsInfoData().getSkinSettingsData(), false);
    }

    private void handleCasinosInfoData(CasinosInfoResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getCasinoInfoList(),
                "com.melsaro.mobilepoker.gameservice.CASINOS_INFO_ACTION");
    }

    private void handleThemes(ThemesResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getData(), "com.melsaro.mobilepoker.gameservice.THEMES");
    }

    private void handleVersionLogs(VersionLogsData msg) {
        // This is the only handler that checks the message itself for null. A null message still
        // produces a VERSION_LOGS broadcast, carrying an empty list, so listeners always get a
        // reply.
        ArrayList versionLogs = (msg == null) ? new ArrayList<>()
                : (ArrayList) msg.getData();
        ServiceActionReceiver.sendBroadcast(versionLogs, "com.melsaro.mobilepoker.gameservice.VERSION_LOGS");
    }

    private void handleAppUpdate(AppUpdateResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(), "com.melsaro.mobilepoker.gameservice.APP_UPDATE");
    }

    private void handleSkinSettings(SkinSettingsData msg, boolean serverResponse) {
        // The flag only chooses the action string; the payload is the same object either way. true
        // comes from the SKIN_SETTINGS case and gives SKIN_SETTINGS, false comes from
        // handleSkinsInfo and gives SKIN_SETTINGS_SERVER.
        if(serverResponse) {
            ServiceActionReceiver.sendBroadcast(msg, "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS");
        } else {
            ServiceActionReceiver.sendBroadcast(msg, "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS_SERVER");
        }
    }

    private void handleGiftUnlocked(GiftUnlockedResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getGiftData(),
                "com.melsaro.mobilepoker.gameservice.GIFT_UNLOCKED_ACTION");
    }

    private void handleMixTableDetails(MixTableDetailsResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.MIX_TABLE_DETAILS_ACTION");
    }

    private void handleMixVariantUpdate(MixVariantTableResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.MIX_TABLE_VARIANT_UPDATE_ACTION");
    }

    private void handlePlayerLevelStatus(PlayerLevelStatusResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getPlayerLevelStatusData(),
                "com.melsaro.mobilepoker.gameservice.PLAYER_LEVEL_STATUS_ACTION");
    }

    private void handleTournamentSummaryUpdated(TournamentSummaryUpdatedResponse msg) {
        // Sends the summaries list from the nested data without the ArrayList cast used by the
        // other list handlers.
        ServiceActionReceiver.sendBroadcast(msg.getData().getTournamentSummaries(),
                "com.melsaro.mobilepoker.gameservice.TOURNAMENT_SUMMARY_UPDATED_ACTION");
    }

    private void handleBlindInfoData(BlindInformationResponse msg) {
        // Only the blinds list is broadcast; other fields of the blind information data are not
        // passed on.
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getBlindInformationData().getBlinds(),
                "com.melsaro.mobilepoker.gameservice.BLIND_INFORMATION");
    }

    private void handleTicketsData(TicketsResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getTickets(),
                "com.melsaro.mobilepoker.gameservice.TICKETS_ACTION");
    }

    private void handleWithdrawGateways(WithdrawPaymentGatewayData msg) {
        // Also reached through handleGatewaysInfo, so this action fires for both standalone and
        // combined gateway responses.
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getWithdrawGateways(),
                "com.melsaro.mobilepoker.gameservice.WITHDRAW_GATEWAYS");
    }

    private void handleDepositGateways(DepositPaymentGatewayData msg) {
        // Also reached through handleGatewaysInfo, where it runs before the withdraw broadcast.
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getDepositGateways(),
                "com.melsaro.mobilepoker.gameservice.DEPOSIT_GATEWAYS");
    }

    private void handleHandHistoryData(HandHistoryResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(), "com.melsaro.mobilepoker.gameservice.HAND_HISTORY_ACTION");
    }

    private void handleCurrenciesInfoData(CurrenciesInfoResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getCurrenciesInfoList(),
                "com.melsaro.mobilepoker.gameservice.CURRENCIES_INFO_ACTION");
    }

    private void handleLiveLobbyRing(LiveLobbyRingResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_RING_ACTION");
    }

    private void handleLiveLobbySelected(LiveLobbySelectedResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_SELECTED_ACTION");
    }

    private void handleGiftsData(GiftResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(), "com.melsaro.mobilepoker.gameservice.GIFTS_ACTION");
    }

    private void handleRAFBonusesData(RAFBonusesResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(), "com.melsaro.mobilepoker.gameservice.RAF_BONUSES_ACTION");
    }

    private void handleAvatarUploadData(AvatarUploadResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.UPLOAD_AVATAR_ACTION");
    }

    private void handleHandReplayData(HandReplayResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.HAND_REPLAY_DATA_ACTION");
    }

    private void handleLiveLobbyTournament(LiveLobbyTournamentResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_TOURNAMENT_ACTION");
    }

    private void handleTableOpenMessage(TableOpenResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(), "com.melsaro.mobilepoker.gameservice.TABLE_OPEN_ACTION");
    }

    private void handleTournamentOpenMessage(TournamentOpenResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_ACTION");

    }

    private void handleTournamentInformationMessage(TournamentInformationResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION");
    }

    private void handleTransactionHistoryMessage(TransactionsHistoryResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getData(),
                "com.melsaro.mobilepoker.gameservice.TRANSACTIONS_HISTORY");

    }

    private void handleServerMessages(ServerMessageResponse msg) {
        // A null list ends handling without any call to the handler, and an empty list also does
        // nothing. Otherwise each entry goes to the shared handler in list order, one call per
        // entry, and nothing is broadcast from here.
        List<ServerMessageData> serverMessages = msg.getData();
        if(serverMessages == null)
            return;

        for(ServerMessageData serverMessage:serverMessages){
            serverMessageHandler.handleServerMessage(serverMessage);
        }
    }

    private void handleSitNGoSummariesMessage(SitNGoSummariesResponse msg) {
        // Listeners must register the exact action string. The lobby list actions here and in the
        // next few handlers use lowercase suffixes, unlike most actions in this class.
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getData(),
                "com.melsaro.mobilepoker.gameservice.sitngoaction");
    }

    private void handleSettingsMessage(SettingsResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getSettingsData(),
                "com.melsaro.mobilepoker.gameservice.SETTINGS_ACTION");
    }

    private void handleServerConfigMessage(ServerConfigResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.SEREVER_CONFIG_DATA_ACTION");
    }

    private void handleTournamentSummariesMessage(TournamentsSummariesResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getData(),
                "com.melsaro.mobilepoker.gameservice.tourneyaction");

    }

    private void handleSpinNGoSummariesMessage(SpinNGoSummariesResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getData(),
                "com.melsaro.mobilepoker.gameservice.spinngoaction");
    }

    private void handleTableSummariesMessage(TableSummariesResponse msg) {
        ServiceActionReceiver.sendBroadcast((ArrayList) msg.getData(),
                "com.melsaro.mobilepoker.gameservice.ringtablesaction");
    }

    private void handleMemberProfileMessage(MemberProfileResponse msg) {
        // Broadcasts twice: first the whole profile, then its nested preferences under the same
        // action a MEMBER_PREFERENCE response uses. Preference listeners therefore get an update
        // whenever either response arrives.
        ServiceActionReceiver.sendBroadcast(msg.getData(), "com.melsaro.mobilepoker.gameservice.memberprofile");
        ServiceActionReceiver.sendBroadcast(msg.getData().getPreferencesMessageData(),
                "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION");
    }


    private void handleMemberPreferenceMessage(MemberProfilePreferencesResponse msg) {
        // Shares its action with the second broadcast in handleMemberProfileMessage.
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION");
    }

    private void handleGooglePurchaseVerified(VerifyPurchaseResponse msg) {
        // Broadcasts the whole verification response rather than a nested data object. This is
        // reached only from the Retrofit callback, never from handleMessage.
        ServiceActionReceiver.sendBroadcast(msg, "com.melsaro.mobilepoker.gameservice.GOOGLE_PAY_VERIFIED");
    }

    private void handleAntiBotQuestionsData(AntiBotQuestionsResponse msg) {
        ServiceActionReceiver.sendBroadcast(msg.getData(),
                "com.melsaro.mobilepoker.gameservice.ANTI_BOT_QUESTIONS_ACTION");
    }

    @Override
    public void sendMessage(BaseObject reqMsg) {
        try {
            // The argument must be a MessageRequest; any other BaseObject throws
            // ClassCastException, which the catch below does not handle.
            MessageRequest msg = (MessageRequest) reqMsg;
            // Transport is chosen by comparing the message type with the RETROFIT value. A request
            // with that value must also be a RetrofitMessageRequest for the next cast to succeed;
            // every other value goes over the websocket.
            if(msg.getMessageType() == RequestType.RETROFIT.getValue()) {
                sendRetrofitMessage((RetrofitMessageRequest) msg);
                // The log serializes the request again after it has already been queued. If that
                // serialization throws, the catch logs a conversion error even though the HTTP
                // call was already queued.
                Log.d(TAG, "Retrofit request sent: " + msg.toJson());
            } else {
                // toJson runs before sendText, so a serialization failure here means nothing is
                // sent and only the error below is logged. A successful send is then serialized a
                // second time for the log.
                WebSocketClient.sendText(msg.toJson());
                Log.d(TAG, "Request sent: " + msg.toJson());
            }
        } catch (JsonProcessingException e) {
            Log.e(TAG, "Cannot convert object to json string", e);
        }
    }

    /**
     * Only the purchase-verification type leads to a network call. Other Retrofit request types
     * leave this method without one, while sendMessage still logs them as sent.
     */
    private void sendRetrofitMessage(RetrofitMessageRequest reqMsg) {
        if(reqMsg.getRetrofitMessageType() == RetrofitRequestType.VERIFY_GOOGLE_PAY) {
            // This cast needs requests of the verification type to be VerifyPurchaseRequest
            // instances at runtime.
            VerifyPurchaseRequest verifyPurchaseRequest = (VerifyPurchaseRequest)reqMsg;
            // The service is obtained from the request for its own server URL on every call, so
            // each verification can target a different server.
            VerifyPurchaseAPIService service = verifyPurchaseRequest.getAPIService(verifyPurchaseRequest.getServerURL());
            sendVerifyPurchaseRequest(verifyPurchaseRequest, service);
        }
    }

    private void sendVerifyPurchaseRequest(final VerifyPurchaseRequest request, VerifyPurchaseAPIService service) {
        // The five request fields are passed in this fixed order, which must match the parameter
        // order of the service's verify method.
        Call<VerifyPurchaseResponse> call = service.verify(
                request.getOrderId(),
                request.getPackageName(),
                request.getProductId(),
                request.getPurchaseToken(),
                request.getUsername()
        );

        // enqueue runs the call asynchronously and returns at once, so sendMessage finishes before
        // any result exists. The outcome arrives only through one of the two callbacks below.
        call.enqueue(new Callback<VerifyPurchaseResponse>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<VerifyPurchaseResponse> call, Response<VerifyPurchaseResponse> response) {
                // isSuccessful covers HTTP status codes from 200 to 299. Any other status is
                // logged with the error body when one is present.
                if (response.isSuccessful()) {
                    Log.i(TAG, "Verified payment successfully");
                } else {
                    try {
                        // The error body can be read only once; string() consumes it and may throw
                        // IOException, which is caught so the callback still continues to the body
                        // check below.
                        ResponseBody errorBody = response.errorBody();
                        Log.i(TAG, "Payment is not verified, server error!" + ((errorBody != null) ? "Error: " + errorBody.string() : ""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // For non-2xx responses Retrofit leaves body() null, so in practice only
                // successful responses with a parsed body are broadcast. A successful response
                // with an empty body is logged as verified but broadcasts nothing.
                if(response.body() != null) {
                    handleGooglePurchaseVerified(response.body());
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<VerifyPurchaseResponse> call, Throwable t) {
                // Called for network failures or other exceptions raised while making the call or
                // handling its response. The throwable is not logged, and nothing is broadcast, so
                // listeners get no verification result in this case.
                Log.d(TAG, "Error while using retrofit for verify payment!");
            }
        });
    }
}
