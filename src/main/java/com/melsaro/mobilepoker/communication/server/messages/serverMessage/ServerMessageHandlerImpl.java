/*
 * Turns each decoded server message into a typed payload and hands it to
 * ServiceActionReceiver.sendBroadcast under a fixed action string. handleServerMessage is the
 * single entry point: it switches on the numeric message type and calls exactly one private
 * handler. Most handlers build their payload with a static getInstance factory on a data class. A
 * few take a value straight from a getter on the message: table information, pot data, and the
 * currency package, ticket and emotiken package lists. The class holds no per-instance state, and
 * the handlers never call one another, except that type 2001 asks handleErrorMessage first and
 * only falls back to the connect response when no error matched. Unknown types are logged and
 * otherwise ignored.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage;

import android.util.Log;

import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameEndData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerSetRunItTwiceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RunningTwiceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SkipNextHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentCanceledData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;

import java.util.ArrayList;

/* Handling the case of receiving server data.
 */
public class ServerMessageHandlerImpl implements ServerMessageHandler {
    /**
     * Log tag used only by the default branch of the dispatch switch when a message type has no
     * handler.
     */
    private static final String TAG = "ServerMessageHandlerImpl";

    /**
     * Dispatches one server message by its getMsgType value. Each case calls exactly one handler
     * and then breaks, so a message never produces more than one broadcast through fall-through.
     * The single exception is type 2001, which may broadcast either an error or a connect
     * response, but never both. Case order in the switch has no effect on which handler runs, so
     * the unsorted numbering is harmless.
     */
    @Override
    public void handleServerMessage(ServerMessageData data) {
        // A null message is dropped silently: nothing is broadcast and nothing is logged, and the
        // switch below never dereferences it.
        if (data == null) {
            return;
        }

        // The numeric type is the only routing key. Two different numbers can reach handlers that
        // build the same data class, for example 8 and 9, or 31, 32 and 33. In those cases only
        // the action string passed to sendBroadcast tells receivers which event happened.
        switch (data.getMsgType()) {
            // Type 0 does not build a data object; the table information already carried on the
            // message is broadcast as is.
            case 0:
                handleTableDetailsMessage(data);
                break;
            case 1:
                handleGameStartMessage(data);
                break;
            case 2:
                handleGameEndMessage(data);
                break;
            case 3:
                handleHandStartMessage(data);
                break;
            case 4:
                handleGameStatusChangedMessage(data);
                break;
            case 8:
                handleTimeBankStatusMessage(data);
                break;
            case 9:
                handleTimeBankUsingMessage(data);
                break;
            case 10:
                handleFoldMessage(data);
                break;
            // Types 10 through 19 (fold, ante, small blind, big blind, check, bet, call, raise,
            // all-in and rock) all parse PlayerBidActionData. Each differs only in the action
            // string of its broadcast.
            case 11:
                handleBidAnteMessage(data);
                break;
            case 12:
                handleBidSmallBlindMessage(data);
                break;
            case 13:
                handleBidBigBlindMessage(data);
                break;
            case 14:
                handleBidCheckMessage(data);
                break;
            case 15:
                handleBidBetMessage(data);
                break;
            case 16:
                handleBidCallMessage(data);
                break;
            case 17:
                handleBidRaiseMessage(data);
                break;
            case 18:
                handleBidAllInMessage(data);
                break;
            case 19:
                handleBidRock(data);
                break;
            case 20:
                handleDealerMessage(data);
                break;
            case 21:
                handlePlayerTurnChangeMessage(data);
                break;
            // Type 38 sits between 21 and 22 in the source. Java matches case labels by value, so
            // this placement changes nothing.
            case 38:
                handlePlayerReplaceCardTurnChangeMessage(data);
                break;
            case 22:
                handleSendCardHiddenMessage(data);
                break;
            case 24:
                handleRevealCardMessage(data);
                break;
            case 25:
                handleCardDiscardMessage(data);
                break;
            case 26:
                handleReturnBackMoneyMessage(data);
                break;
            case 27:
                handleMoveToPotMessage(data);
                break;
            case 28:
                handleRunningTwiceMessage(data);
                break;
            case 29:
                handleCommunityCardsMessage(data);
                break;
            // Type 30 is the only game-flow handler that mutates its payload (it stamps the table
            // id) before broadcasting.
            case 30:
                handlePotResultMessage(data);
                break;
            // Types 31, 32 and 33 all yield WinnerData, so a receiver must listen on the specific
            // action string to know whether the pot went by fold, by strongest hand or by split.
            case 31:
                handleWinnerByFoldMessage(data);
                break;
            case 32:
                handleWinnerByStrongestHandMessage(data);
                break;
            case 33:
                handleWinnerBySplitMessage(data);
                break;
            case 39:
                handleSkipNextHandMessage(data);
                break;
            case 42:
                handlePlayerBuyChipsMessage(data);
                break;
            case 43:
                handlePlayerLeaveMessage(data);
                break;
            case 44:
                handlePlayerStatusMessage(data);
                break;
            case 1001:
                handleChatMessage(data);
                break;
            case 1002:
                handleStatsPlayerOnlineMessage(data);
                break;
            // Type 45 is another bid action; it reuses PlayerBidActionData like types 10 to 19.
            case 45:
                handleBidStraddle(data);
                break;
            case 46:
                handlePlayerTakeSeatMessage(data);
                break;
            case 47:
                handlePlayerSetRunItTwiceMessage(data);
                break;
            case 50:
                handleTournamentCanceledMessage(data);
                break;
            case 51:
                handleTournamentEndResultMessage(data);
                break;
            case 52:
                handleBlindLevelMessage(data);
                break;
            case 53:
                handleGamePauseMessage(data);
                break;
            case 37:
                handlePotDonation(data);
                break;
            case 35:
                handleRockPlayer(data);
                break;
            case 1003:
                handlePlayerBalanceMessage(data);
                break;
            case 48:
                handlePrivateTablePassword(data);
                break;
            // The braces around this case only create a block scope and change nothing about how
            // control flows.
            case 56: {
                handleMttTableAssignedMessage(data);
                break;
            }
            case 49:
                handlePlayerPrivateData(data);
                break;
            case 81:
                handleEndOfHandMessage(data);
                break;
            // Types 321 and 1260 carry deposit and withdrawal responses; each is parsed into its
            // own response data class.
            case 321:
                depositInitiateMessage(data);
                break;
            case 1260:
                requestWithdrawalResponseMessage(data);
                break;
            case 59:
                askPlayerRebuyMessage(data);
                break;
            case 64:
                askReEntryMessage(data);
                break;
            case 61:
                askPlayerAddOnMessage(data);
                break;
            case 1004:
                handleReinstall(data);
                break;
            case 40:
                askShowCardMessage(data);
                break;
            // Types 9900 to 9903 form a group of info messages, each mapped to its own Info*Data
            // class and action string.
            case 9900:
                infoTableMessage(data);
                break;
            case 9901:
                infoTournamentMessage(data);
                break;
            case 9902:
                infoPlayerMessage(data);
                break;
            case 9903:
                infoCurrencyMessage(data);
                break;
            case 70:
                handStrengthMessage(data);
                break;
            // Type 74 parses the same HandStrengthData as type 70 and is told apart only by its
            // SECOND_HAND_STRENGTH action string.
            case 74:
                handSecondStrengthMessage(data);
                break;
            case 71:
                rabbitHuntingMessage(data);
                break;
            case 72:
                startedRabbitHuntingMessage(data);
                break;
            case 68:
                bountyRingCollect(data);
                break;
            case 69:
                bountyRingAward(data);
                break;
            // Type 80 reuses MoveToPotData, the same class as type 27, but broadcasts under
            // SPLIT_POT_ACTION instead of MOVE_TO_POT_ACTION.
            case 80:
                potSplitMessage(data);
                break;
            case 65:
                spinNGoMultiplier(data);
                break;
            case 41:
                handleReplaceCardsPeriodOverMessage(data);
                break;
            case 900:
                handleCasinoAuthTokenMessage(data);
                break;
            case 1226:
                handleSelfExcludeResponse(data);
                break;
            case 1215:
                handleAccountSetReferral(data);
                break;
            case 1403:
                handleMessageInfo(data);
                break;
            case 1216:
                handleSubmitGovId(data);
                break;
            case 1047:
                handlePlayerWaiting(data);
                break;
            case 62:
                dealerTipStatusMessage(data);
                break;
            case 1224:
                tipUpgradeResponse(data);
                break;
            case 1225:
                tipChangeResponse(data);
                break;
            case 1250:
                transferMoneyMessage(data);
                break;
            // Type 1104 produces no data object from the message; its handler maps the message
            // value to one of two ErrorType codes and broadcasts that.
            case 1104:
                accountPasswordChangeResponse(data);
                break;
            // For 2001 the error check runs first. If getValue or getErrorCode matches a known
            // ErrorType, only the error is broadcast. Otherwise the player id from the message
            // goes out as the connect response. Swapping the two calls would send a connect
            // response even for a failed connect.
            case 2001:
                if (!handleErrorMessage(data)) {
                    handleConnectResponseMessage(data.getIdPlayer());
                }
                break;
            // Type 2002 carries no payload; the message fields are not read at all.
            case 2002:
                handleAppReadyToUseMessage();
                break;
            // Type 1300 uses the same error path but ignores the boolean result, so a message
            // whose codes match no ErrorType produces no broadcast and no log line.
            case 1300:
                handleErrorMessage(data);
                break;
            case 1111:
                handlePlayerAlignmentResponse(data);
                break;
            case 90:
                handleAskQuestionMessage(data);
                break;
            case 91:
                handleExternalAlignment(data);
                break;
            case 154:
                handleEmotikenPackages(data);
                break;
            case 155:
                handleEmotikenBuyPackage(data);
                break;
            case 156:
                handleEmoticonUnlock(data);
                break;
            case 153:
                handleEmoticonCount(data);
                break;
            case 160:
                handleJackpotWon(data);
                break;

            // Types 148 and 149 both parse MuteUnmutePlayerResponseData; whether a player was
            // muted or unmuted is conveyed only by the action string.
            case 151:
                handleMutedPlayerJoins(data);
                break;
            case 148:
                handleMutePlayer(data);
                break;
            case 149:
                handleUnmutePlayer(data);
                break;
            case 150:
                handleMutedPlayers(data);
                break;
            // Types 180 to 183 pair list responses (packages, tickets) with purchase responses
            // (buy package, buy ticket).
            case 180:
                handleCurrencyPackages(data);
                break;
            case 181:
                handleBuyCurrencyPackage(data);
                break;
            case 182:
                handleTickets(data);
                break;
            case 183:
                handleBuyTicket(data);
                break;
            // Any type without a case ends here. It is logged at debug level using getMsgTypeLog
            // rather than the raw number, and nothing is broadcast.
            default:
                Log.d(TAG, "Server message not handled: " + data.getMsgTypeLog());
                break;
        }
    }

    /**
     * Wraps the message in GovIdData and broadcasts it under SUBMIT_GOV_ID_ACTION.
     */
    private void handleSubmitGovId(ServerMessageData serverMessageData) {
        GovIdData govIdData = GovIdData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(govIdData, "com.melsaro.mobilepoker.gameservice.SUBMIT_GOV_ID_ACTION");
    }

    /**
     * Builds AskQuestionData from the message for type 90 and broadcasts it for whichever
     * component prompts the player.
     */
    private void handleAskQuestionMessage(ServerMessageData serverMessageData) {

        AskQuestionData askQuestionData = AskQuestionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(askQuestionData, "com.melsaro.mobilepoker.gameservice.ASK_QUESTION_ACTION");
    }

    /**
     * Parses a currency package purchase response (type 181) into BuyCurrencyPackageData before
     * broadcasting.
     */
    private void handleBuyCurrencyPackage(ServerMessageData serverMessageData) {
        BuyCurrencyPackageData buyCurrencyPackageData = BuyCurrencyPackageData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(buyCurrencyPackageData, "com.melsaro.mobilepoker.gameservice.BUY_CURRENCY_PACKAGE_RESPONSE_ACTION");
    }

    /**
     * Sends the currency package list taken directly from the message rather than a parsed data
     * object. The raw cast requires getCurrencyPackages to return an ArrayList instance at
     * runtime; any other List implementation would throw ClassCastException here.
     */
    private void handleCurrencyPackages(ServerMessageData serverMessageData) {
        ArrayList currencyPackages = (ArrayList) serverMessageData.getCurrencyPackages();
        ServiceActionReceiver.sendBroadcast(currencyPackages, "com.melsaro.mobilepoker.gameservice.CURRENCY_PACKAGES_RESPONSE_ACTION");
    }

    /**
     * Parses a ticket purchase response (type 183) into BuyTicketData.
     */
    private void handleBuyTicket(ServerMessageData serverMessageData) {
        BuyTicketData buyTicketData = BuyTicketData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(buyTicketData, "com.melsaro.mobilepoker.gameservice.BUY_TICKET_RESPONSE_ACTION");
    }

    /**
     * Like the currency package handler, broadcasts the message's ticket list directly, cast to a
     * raw ArrayList, so the getter must return an ArrayList at runtime.
     */
    private void handleTickets(ServerMessageData serverMessageData) {
        ArrayList tickets = (ArrayList) serverMessageData.getTickets();
        ServiceActionReceiver.sendBroadcast(tickets, "com.melsaro.mobilepoker.gameservice.TICKETS_RESPONSE_ACTION");
    }

    /**
     * Handles type 1111 by parsing PlayerAlignmentData and broadcasting it under
     * PLAYER_ALIGNMENT_ACTION.
     */
    private void handlePlayerAlignmentResponse(ServerMessageData serverMessageData) {
        PlayerAlignmentData data = PlayerAlignmentData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.PLAYER_ALIGNMENT_ACTION");
    }

    /**
     * Handles type 91 with ExternalAlignmentData; it is a separate class and action string from
     * the type 1111 alignment response above.
     */
    private void handleExternalAlignment(ServerMessageData serverMessageData) {
        ExternalAlignmentData data = ExternalAlignmentData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.EXTERNAL_ALIGNMENT_ACTION");
    }

    /**
     * Parses type 153 into EmoticonCountData.
     */
    private void handleEmoticonCount(ServerMessageData serverMessageData) {
        EmoticonCountData data = EmoticonCountData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.EMOTICON_COUNT_ACTION");
    }

    /**
     * Shares MuteUnmutePlayerResponseData with handleMutePlayer; only UNMUTE_PLAYER_ACTION marks
     * this as the unmute outcome.
     */
    private void handleUnmutePlayer(ServerMessageData serverMessageData) {
        MuteUnmutePlayerResponseData data = MuteUnmutePlayerResponseData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.UNMUTE_PLAYER_ACTION");
    }

    /**
     * Counterpart of handleUnmutePlayer for type 148; same payload class, MUTE_PLAYER_ACTION.
     */
    private void handleMutePlayer(ServerMessageData serverMessageData) {
        MuteUnmutePlayerResponseData data = MuteUnmutePlayerResponseData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.MUTE_PLAYER_ACTION");
    }

    /**
     * Type 151 is parsed into MutedPlayerJoinsData and broadcast under MUTED_PLAYER_JOINS_ACTION.
     */
    private void handleMutedPlayerJoins(ServerMessageData serverMessageData) {
        MutedPlayerJoinsData data = MutedPlayerJoinsData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.MUTED_PLAYER_JOINS_ACTION");
    }

    /**
     * Type 150 is parsed into MutedPlayersData and broadcast under MUTED_PLAYERS_ACTION.
     */
    private void handleMutedPlayers(ServerMessageData serverMessageData) {
        MutedPlayersData data = MutedPlayersData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.MUTED_PLAYERS_ACTION");
    }

    /**
     * Type 160 is parsed into JackpotWonData.
     */
    private void handleJackpotWon(ServerMessageData data) {
        JackpotWonData jackpotWonInfo = JackpotWonData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(jackpotWonInfo, "com.melsaro.mobilepoker.gameservice.JACKPOT_WON_ACTION");
    }

    /**
     * Type 155 is parsed into EmotikenBuyPackageData.
     */
    private void handleEmotikenBuyPackage(ServerMessageData data) {
        EmotikenBuyPackageData emotikenData = EmotikenBuyPackageData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(emotikenData, "com.melsaro.mobilepoker.gameservice.EMOTIKEN_BUY_PACKAGE_ACTION");
    }

    /**
     * Type 156 is parsed into EmoticonUnlockData and broadcast under EMOTICON_UNLOCKED_ACTION.
     */
    private void handleEmoticonUnlock(ServerMessageData data) {
        EmoticonUnlockData emoticonUnlockInfo = EmoticonUnlockData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(emoticonUnlockInfo, "com.melsaro.mobilepoker.gameservice.EMOTICON_UNLOCKED_ACTION");
    }

    /**
     * Broadcasts the emotiken package list straight from the message, cast to a raw ArrayList,
     * under EMOTICON_PACKAGES_ACTION. The action string spelling differs from the getter name, so
     * receivers must register the action string exactly as written here.
     */
    private void handleEmotikenPackages(ServerMessageData data) {
        ArrayList emotikenPackages = (ArrayList) data.getEmotikenPackages();
        ServiceActionReceiver.sendBroadcast(emotikenPackages, "com.melsaro.mobilepoker.gameservice.EMOTICON_PACKAGES_ACTION");
    }

    /**
     * Type 72 is broadcast as StartedRabbitHuntingData, separate from the type 71
     * RabbitHuntingData below.
     */
    private void startedRabbitHuntingMessage(ServerMessageData serverMessageData) {
        StartedRabbitHuntingData startedRabbitHuntingData = StartedRabbitHuntingData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(startedRabbitHuntingData, "com.melsaro.mobilepoker.gameservice.STARTED_RABBIT_HUNTING_ACTION");
    }

    /**
     * Type 71 is parsed into RabbitHuntingData.
     */
    private void rabbitHuntingMessage(ServerMessageData serverMessageData) {
        RabbitHuntingData rabbitHuntingData = RabbitHuntingData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(rabbitHuntingData, "com.melsaro.mobilepoker.gameservice.RABBIT_HUNTING_ACTION");
    }

    /**
     * Type 69 uses the same BountyRingData class as type 68; BOUNTY_RING_AWARD versus
     * BOUNTY_RING_COLLECT is the only difference.
     */
    private void bountyRingAward(ServerMessageData serverMessageData) {
        BountyRingData bountyRingData = BountyRingData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(bountyRingData, "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_AWARD");
    }

    /**
     * Type 68 counterpart of bountyRingAward, broadcast under BOUNTY_RING_COLLECT.
     */
    private void bountyRingCollect(ServerMessageData serverMessageData) {
        BountyRingData bountyRingData = BountyRingData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(bountyRingData, "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_COLLECT");
    }

    /**
     * Reuses MoveToPotData for type 80, so a split-pot event carries the same fields as a plain
     * move-to-pot event and differs only by SPLIT_POT_ACTION.
     */
    private void potSplitMessage(ServerMessageData serverMessageData) {
        MoveToPotData moveToPotData = MoveToPotData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(moveToPotData, "com.melsaro.mobilepoker.gameservice.SPLIT_POT_ACTION");
    }

    /**
     * Type 49 is parsed into PlayerPrivateData.
     */
    private void handlePlayerPrivateData(ServerMessageData serverMessageData) {
        PlayerPrivateData playerPrivateData = PlayerPrivateData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerPrivateData, "com.melsaro.mobilepoker.gameservice.PLAYER_PRIVATE_DATA_ACTION");
    }

    /**
     * Type 45 is parsed as a bid action with PlayerBidActionData, the same class as fold, blinds
     * and raises.
     */
    private void handleBidStraddle(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_STRADDLE_ACTION");
    }

    /**
     * Type 900 is parsed into CasinoData and broadcast under CASINO_AUTH_TOKEN_ACTION.
     */
    private void handleCasinoAuthTokenMessage(ServerMessageData serverMessageData) {
        CasinoData casinoData = CasinoData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(casinoData, "com.melsaro.mobilepoker.gameservice.CASINO_AUTH_TOKEN_ACTION");
    }

    /**
     * Type 1226 is parsed into SelfExcludeData.
     */
    private void handleSelfExcludeResponse(ServerMessageData serverMessageData) {
        SelfExcludeData selfExcludeData = SelfExcludeData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(selfExcludeData, "com.melsaro.mobilepoker.gameservice.SELF_EXCLUDE");
    }

    /**
     * Type 41 is parsed into ReplaceCardsOverData.
     */
    private void handleReplaceCardsPeriodOverMessage(ServerMessageData serverMessageData) {
        ReplaceCardsOverData data = ReplaceCardsOverData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.REPLACE_CARDS_PERIOD_OVER_ACTION");
    }

    /**
     * Type 65 is parsed into SpinNGoMultiplierData.
     */
    private void spinNGoMultiplier(ServerMessageData serverMessageData) {
        SpinNGoMultiplierData sngMultiplierData = SpinNGoMultiplierData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(sngMultiplierData, "com.melsaro.mobilepoker.gameservice.SPIN_N_GO_MULTIPLIER");
    }

    /**
     * Type 19 is treated as a bid action and parsed with PlayerBidActionData. It is distinct from
     * handleRockPlayer, which handles type 35 with its own RockPlayerData.
     */
    private void handleBidRock(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_ROCK_ACTION");
    }

    /**
     * Type 37 is parsed into PotDonationData.
     */
    private void handlePotDonation(ServerMessageData serverMessageData) {
        PotDonationData potDonationData = PotDonationData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(potDonationData, "com.melsaro.mobilepoker.gameservice.POT_DONATION_ACTION");
    }

    /**
     * Type 35 is parsed into RockPlayerData, not into the bid action class used for type 19.
     */
    private void handleRockPlayer(ServerMessageData serverMessageData) {
        RockPlayerData rockPlayerData = RockPlayerData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(rockPlayerData, "com.melsaro.mobilepoker.gameservice.ROCK_PLAYER_ACTION");
    }

    /**
     * Takes the PotData object already held by the message instead of building a new one, and
     * writes the message's table id into it before broadcasting. The order matters: the id must be
     * set before sendBroadcast so receivers see it. Because the object is the message's own, the
     * table id also stays on the message afterwards. For example, a pot result arriving on a
     * message whose getIdTable returns 7 is broadcast with tableId 7, whatever value the pot data
     * held before.
     */
    private void handlePotResultMessage(ServerMessageData serverMessageData) {
        PotData potData = serverMessageData.getPotData();
        potData.setTableId(serverMessageData.getIdTable());
        ServiceActionReceiver.sendBroadcast(potData, "com.melsaro.mobilepoker.gameservice.POT_RESULT_ACTION");
    }

    /**
     * Type 48 is parsed into PrivateTablePasswordData; this class comes from the shared
     * messages.data package rather than serverMessage.data.
     */
    private void handlePrivateTablePassword(ServerMessageData serverMessageData) {
        PrivateTablePasswordData privateTablePasswordData = PrivateTablePasswordData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(privateTablePasswordData, "com.melsaro.mobilepoker.gameservice.PRIVATE_TABLE_PASSWORD_ACTION");
    }

    /**
     * Type 1403 is parsed into MessageInfoData.
     */
    private void handleMessageInfo(ServerMessageData serverMessageData) {
        MessageInfoData messageInfoData = MessageInfoData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(messageInfoData, "com.melsaro.mobilepoker.gameservice.MESSAGE_INFO_ACTION");
    }

    /**
     * Type 1215 is parsed into AccountSetReferralData.
     */
    private void handleAccountSetReferral(ServerMessageData serverMessageData) {
        AccountSetReferralData accountSetReferralData = AccountSetReferralData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(accountSetReferralData, "com.melsaro.mobilepoker.gameservice.ACCOUNT_SET_REFERRAL_ACTION");
    }

    /**
     * Type 1047 is parsed into PlayerWaitingData.
     */
    private void handlePlayerWaiting(ServerMessageData serverMessageData) {
        PlayerWaitingData data = PlayerWaitingData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.PLAYER_WAITING_ACTION");
    }

    /**
     * Type 1224 is parsed into TipResponseData; it shares the class with type 1225 and is told
     * apart by TIP_UPGRADE_ACTION.
     */
    private void tipUpgradeResponse(ServerMessageData serverMessageData) {
        TipResponseData data = TipResponseData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.TIP_UPGRADE_ACTION");
    }

    /**
     * Type 1225 counterpart of tipUpgradeResponse, broadcast under TIP_CHANGE_ACTION.
     */
    private void tipChangeResponse(ServerMessageData serverMessageData) {
        TipResponseData data = TipResponseData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.TIP_CHANGE_ACTION");
    }

    /**
     * Type 62 is parsed into DealerTipStatusData.
     */
    private void dealerTipStatusMessage(ServerMessageData serverMessageData) {
        DealerTipStatusData dealerTipStatusData = DealerTipStatusData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(dealerTipStatusData, "com.melsaro.mobilepoker.gameservice.DEALER_TIP_STATUS_ACTION");
    }


    /**
     * Type 1250 is parsed into TransferMoneyData.
     */
    private void transferMoneyMessage(ServerMessageData serverMessageData) {
        TransferMoneyData transferMoneyData = TransferMoneyData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(transferMoneyData, "com.melsaro.mobilepoker.gameservice.TRANSFER_MONEY_ACTION");
    }

    /**
     * Turns a password change reply into an error broadcast instead of a dedicated payload. A
     * value of exactly 1 yields CHANGE_PASSWORD_SUCCESS; every other value, for example 0 or 2,
     * yields CHANGE_PASSWORD_FAIL. A fresh ErrorData carrying only that code is sent on
     * ERROR_ACTION, so success and failure both reach the same receivers as real errors and must
     * be told apart by the code.
     */
    private void accountPasswordChangeResponse(ServerMessageData serverMessageData) {
        // The comparison is against the long literal 1L, so getValue is compared as a long with no
        // narrowing.
        ErrorType error = serverMessageData.getValue() == 1L ? ErrorType.CHANGE_PASSWORD_SUCCESS : ErrorType.CHANGE_PASSWORD_FAIL;
        ErrorData message = new ErrorData();
        message.setErrorCode(error.getValue());
        ServiceActionReceiver.sendBroadcast(message, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }

    /**
     * Type 70 is parsed into HandStrengthData.
     */
    private void handStrengthMessage(ServerMessageData serverMessageData) {
        HandStrengthData data = HandStrengthData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.HAND_STRENGTH_DATA_ACTION");
    }

    /**
     * Type 74 parses the same HandStrengthData class as type 70 and is kept apart only by the
     * SECOND_HAND_STRENGTH_DATA_ACTION string.
     */
    private void handSecondStrengthMessage(ServerMessageData serverMessageData) {
        HandStrengthData data = HandStrengthData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.SECOND_HAND_STRENGTH_DATA_ACTION");
    }

    /**
     * Type 9902 is parsed into InfoPlayerData.
     */
    private void infoPlayerMessage(ServerMessageData serverMessageData) {
        InfoPlayerData serverEvent = InfoPlayerData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(serverEvent, "com.melsaro.mobilepoker.gameservice.INFO_PLAYER_ACTION");
    }

    /**
     * Type 9903 is parsed into InfoCurrencyData.
     */
    private void infoCurrencyMessage(ServerMessageData serverMessageData) {
        InfoCurrencyData serverEvent = InfoCurrencyData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(serverEvent, "com.melsaro.mobilepoker.gameservice.INFO_CURRENCY_ACTION");
    }

    /**
     * Type 9901 is parsed into InfoTournamentData.
     */
    private void infoTournamentMessage(ServerMessageData serverMessageData) {
        InfoTournamentData serverEvent = InfoTournamentData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(serverEvent, "com.melsaro.mobilepoker.gameservice.INFO_TOURNAMENT_ACTION");
    }

    /**
     * Type 9900 is parsed into InfoTableData; this is distinct from type 0, which broadcasts the
     * message's table information without a data class.
     */
    private void infoTableMessage(ServerMessageData serverMessageData) {
        InfoTableData serverEvent = InfoTableData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(serverEvent, "com.melsaro.mobilepoker.gameservice.INFO_TABLE_ACTION");
    }

    /**
     * Type 40 is parsed into AskShowCardData.
     */
    private void askShowCardMessage(ServerMessageData serverMessageData) {
        AskShowCardData askShowCardData = AskShowCardData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(askShowCardData, "com.melsaro.mobilepoker.gameservice.ASK_SHOW_CARD_ACTION");
    }

    /**
     * Type 1004 is parsed into ReinstallData.
     */
    private void handleReinstall(ServerMessageData serverMessageData) {
        ReinstallData reinstallData = ReinstallData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(reinstallData, "com.melsaro.mobilepoker.gameservice.REINSTALL_ACTION");
    }

    /**
     * Type 61 is parsed into AskPlayerAddOnData.
     */
    private void askPlayerAddOnMessage(ServerMessageData serverMessageData) {
        AskPlayerAddOnData askPlayerAddOnData = AskPlayerAddOnData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(askPlayerAddOnData, "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_ADD_ON_ACTION");
    }

    /**
     * Type 59 is parsed into AskPlayerRebuyData.
     */
    private void askPlayerRebuyMessage(ServerMessageData serverMessageData) {
        AskPlayerRebuyData askPlayerRebuyData = AskPlayerRebuyData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(askPlayerRebuyData, "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_REBUY_ACTION");
    }

    /**
     * Type 64 is parsed into AskPlayerReEntryData.
     */
    private void askReEntryMessage(ServerMessageData serverMessageData) {
        AskPlayerReEntryData askPlayerReEntryData = AskPlayerReEntryData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(askPlayerReEntryData, "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_RE_ENTRY_ACTION");

    }

    /**
     * Type 56 is parsed into MTTTableAssignedData and broadcast under MTT_TABLE_ASSIGNED.
     */
    private void handleMttTableAssignedMessage(ServerMessageData serverMessageData) {
        MTTTableAssignedData mttTableAssignedData = MTTTableAssignedData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(mttTableAssignedData, "com.melsaro.mobilepoker.gameservice.MTT_TABLE_ASSIGNED");
    }

    /**
     * Type 1260 is parsed into RequestWithdrawalResponseData.
     */
    private void requestWithdrawalResponseMessage(ServerMessageData serverMessageData) {
        RequestWithdrawalResponseData requestWithdrawalResponse = RequestWithdrawalResponseData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(requestWithdrawalResponse, "com.melsaro.mobilepoker.gameservice.REQUEST_WITHDRAWAL_RESPONSE_ACTION");
    }

    /**
     * Type 321 is parsed into DepositInitiateResponseData.
     */
    private void depositInitiateMessage(ServerMessageData serverMessageData) {
        DepositInitiateResponseData depositInitiateResponse = DepositInitiateResponseData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(depositInitiateResponse, "com.melsaro.mobilepoker.gameservice.DEPOSIT_INITIATE_RESPONSE_ACTION");
    }

    /**
     * Type 81 is parsed into EndOfHandData.
     */
    private void handleEndOfHandMessage(ServerMessageData serverMessageData) {
        EndOfHandData endOfHandData = EndOfHandData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(endOfHandData, "com.melsaro.mobilepoker.gameservice.END_OF_HAND_ACTION");
    }

    /**
     * Type 53 is parsed into GamePauseData.
     */
    private void handleGamePauseMessage(ServerMessageData serverMessageData) {
        GamePauseData gamePauseData = GamePauseData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(gamePauseData, "com.melsaro.mobilepoker.gameservice.GAME_PAUSE_ACTION");
    }

    /**
     * Type 52 is parsed into BlindLevelData.
     */
    private void handleBlindLevelMessage(ServerMessageData serverMessageData) {
        BlindLevelData blindLevelData = BlindLevelData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(blindLevelData, "com.melsaro.mobilepoker.gameservice.BLIND_LEVEL_ACTION");
    }

    /**
     * Type 51 is parsed into TournamentEndResultData.
     */
    private void handleTournamentEndResultMessage(ServerMessageData serverMessageData) {
        TournamentEndResultData tournamentEndResultData = TournamentEndResultData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(tournamentEndResultData, "com.melsaro.mobilepoker.gameservice.TOURNAMENT_END_RESULT_ACTION");
    }

    /**
     * Type 50 is parsed into TournamentCanceledData.
     */
    private void handleTournamentCanceledMessage(ServerMessageData serverMessageData) {
        TournamentCanceledData tournamentCanceledData = TournamentCanceledData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(tournamentCanceledData, "com.melsaro.mobilepoker.gameservice.TOURNAMENT_CANCELED_ACTION");
    }

    /**
     * Type 47 is parsed into PlayerSetRunItTwiceData. This is separate from type 28, which reports
     * the running-twice outcome through RunningTwiceData.
     */
    private void handlePlayerSetRunItTwiceMessage(ServerMessageData serverMessageData) {
        PlayerSetRunItTwiceData playerSetRunItTwiceData = PlayerSetRunItTwiceData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerSetRunItTwiceData, "com.melsaro.mobilepoker.gameservice.PLAYER_SET_RUN_IT_TWICE_ACTION");
    }

    /**
     * Type 46 is parsed into PlayerTakeSeatData.
     */
    private void handlePlayerTakeSeatMessage(ServerMessageData serverMessageData) {
        PlayerTakeSeatData playerTakeSeatData = PlayerTakeSeatData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerTakeSeatData, "com.melsaro.mobilepoker.gameservice.PLAYER_TAKE_SEAT_ACTION");
    }

    /**
     * Type 44 is parsed into PlayerStatusData.
     */
    private void handlePlayerStatusMessage(ServerMessageData serverMessageData) {
        PlayerStatusData playerStatusData = PlayerStatusData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerStatusData, "com.melsaro.mobilepoker.gameservice.PLAYER_STATUS_ACTION");
    }

    /**
     * Type 43 is parsed into PlayerLeaveData.
     */
    private void handlePlayerLeaveMessage(ServerMessageData serverMessageData) {
        PlayerLeaveData playerLeaveData = PlayerLeaveData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerLeaveData, "com.melsaro.mobilepoker.gameservice.PLAYER_LEAVE_ACTION");
    }

    /**
     * Type 42 is parsed into PlayerBuyChipsData.
     */
    private void handlePlayerBuyChipsMessage(ServerMessageData serverMessageData) {
        PlayerBuyChipsData playerBuyChipsData = PlayerBuyChipsData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBuyChipsData, "com.melsaro.mobilepoker.gameservice.PLAYER_BUY_CHIPS_ACTION");
    }

    /**
     * Type 39 is parsed into SkipNextHandData.
     */
    private void handleSkipNextHandMessage(ServerMessageData serverMessageData) {
        SkipNextHandData skipNextHandData = SkipNextHandData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(skipNextHandData, "com.melsaro.mobilepoker.gameservice.SKIP_NEXT_HAND_ACTION");
    }

    /**
     * Type 32 yields WinnerData broadcast under WINNER_BY_STRONGEST_HAND_ACTION; the fold and
     * split winners use the same class.
     */
    private void handleWinnerByStrongestHandMessage(ServerMessageData serverMessageData) {
        WinnerData winnerData = WinnerData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(winnerData, "com.melsaro.mobilepoker.gameservice.WINNER_BY_STRONGEST_HAND_ACTION");
    }

    /**
     * Type 33 yields WinnerData under WINNER_BY_SPLIT_ACTION.
     */
    private void handleWinnerBySplitMessage(ServerMessageData serverMessageData) {
        WinnerData winnerData = WinnerData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(winnerData, "com.melsaro.mobilepoker.gameservice.WINNER_BY_SPLIT_ACTION");
    }

    /**
     * Type 31 yields WinnerData under WINNER_BY_FOLD_ACTION.
     */
    private void handleWinnerByFoldMessage(ServerMessageData serverMessageData) {
        WinnerData winnerData = WinnerData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(winnerData, "com.melsaro.mobilepoker.gameservice.WINNER_BY_FOLD_ACTION");
    }

    /**
     * Type 29 is parsed into CommunityCardsData.
     */
    private void handleCommunityCardsMessage(ServerMessageData serverMessageData) {
        CommunityCardsData communityCardsData = CommunityCardsData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(communityCardsData, "com.melsaro.mobilepoker.gameservice.COMMUNITY_CARDS_ACTION");
    }

    /**
     * Type 28 is parsed into RunningTwiceData.
     */
    private void handleRunningTwiceMessage(ServerMessageData serverMessageData) {
        RunningTwiceData runningTwiceData = RunningTwiceData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(runningTwiceData, "com.melsaro.mobilepoker.gameservice.RUNNING_TWICE_ACTION");

    }

    /**
     * Type 27 is parsed into MoveToPotData; the same class is used by potSplitMessage for type 80.
     */
    private void handleMoveToPotMessage(ServerMessageData serverMessageData) {
        MoveToPotData moveToPotData = MoveToPotData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(moveToPotData, "com.melsaro.mobilepoker.gameservice.MOVE_TO_POT_ACTION");
    }

    /**
     * Type 26 is parsed into ReturnBackMoneyData.
     */
    private void handleReturnBackMoneyMessage(ServerMessageData serverMessageData) {
        ReturnBackMoneyData moneyData = ReturnBackMoneyData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(moneyData, "com.melsaro.mobilepoker.gameservice.RETURN_BACK_MONEY_ACTION");
    }

    /**
     * Type 25 is parsed into CardDiscardData.
     */
    private void handleCardDiscardMessage(ServerMessageData serverMessageData) {
        CardDiscardData cardDiscardData = CardDiscardData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(cardDiscardData, "com.melsaro.mobilepoker.gameservice.CARD_DISCARD_ACTION");
    }

    /**
     * Type 24 is parsed into RevealCardData. The action string is spelled REVAL_CARD_ACTION, and
     * receivers must match that exact spelling to get this event.
     */
    private void handleRevealCardMessage(ServerMessageData serverMessageData) {
        RevealCardData revealCardData = RevealCardData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(revealCardData, "com.melsaro.mobilepoker.gameservice.REVAL_CARD_ACTION");
    }

    /**
     * Type 22 is parsed into SendCardHiddenData.
     */
    private void handleSendCardHiddenMessage(ServerMessageData serverMessageData) {
        SendCardHiddenData sendCardHiddenData = SendCardHiddenData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(sendCardHiddenData, "com.melsaro.mobilepoker.gameservice.SEND_CARD_HIDDEN_ACTION");
    }

    /**
     * Type 21 is parsed into PlayerTurnChangeData for betting turns.
     */
    private void handlePlayerTurnChangeMessage(ServerMessageData serverMessageData) {
        PlayerTurnChangeData playerTurnChangeData = PlayerTurnChangeData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerTurnChangeData, "com.melsaro.mobilepoker.gameservice.PLAYER_TURN_CHANGE_ACTION");
    }

    /**
     * Type 38 uses a separate class, PlayerReplaceCardsTurnChangeData, and its own action, so
     * card-replacement turns are not mixed with the betting turns of type 21.
     */
    private void handlePlayerReplaceCardTurnChangeMessage(ServerMessageData serverMessageData) {
        PlayerReplaceCardsTurnChangeData cardsTurnChangeData = PlayerReplaceCardsTurnChangeData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(cardsTurnChangeData, "com.melsaro.mobilepoker.gameservice.PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION");
    }

    /**
     * Type 20 is parsed into DealerData.
     */
    private void handleDealerMessage(ServerMessageData serverMessageData) {
        DealerData dealerData = DealerData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(dealerData, "com.melsaro.mobilepoker.gameservice.DEALER_ACTION");
    }

    /**
     * Type 18 is a bid action parsed with PlayerBidActionData and broadcast under
     * BID_ALL_IN_ACTION.
     */
    private void handleBidAllInMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_ALL_IN_ACTION");
    }

    /**
     * Type 17 is a bid action parsed with PlayerBidActionData and broadcast under
     * BID_RAISE_ACTION.
     */
    private void handleBidRaiseMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_RAISE_ACTION");
    }

    /**
     * Type 16 is a bid action parsed with PlayerBidActionData and broadcast under BID_CALL_ACTION.
     */
    private void handleBidCallMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_CALL_ACTION");
    }

    /**
     * Type 15 is a bid action parsed with PlayerBidActionData and broadcast under BID_BET_ACTION.
     */
    private void handleBidBetMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_BET_ACTION");
    }

    /**
     * Type 14 is a bid action parsed with PlayerBidActionData and broadcast under
     * BID_CHECK_ACTION.
     */
    private void handleBidCheckMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_CHECK_ACTION");
    }

    /**
     * Type 13 is a bid action parsed with PlayerBidActionData and broadcast under
     * BID_BIG_BLIND_ACTION.
     */
    private void handleBidBigBlindMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_BIG_BLIND_ACTION");
    }

    /**
     * Type 12 is a bid action parsed with PlayerBidActionData and broadcast under
     * BID_SMALL_BLIND_ACTION.
     */
    private void handleBidSmallBlindMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_SMALL_BLIND_ACTION");
    }

    /**
     * Type 11 is a bid action parsed with PlayerBidActionData and broadcast under BID_ANTE_ACTION.
     */
    private void handleBidAnteMessage(ServerMessageData serverMessageData) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.BID_ANTE_ACTION");
    }

    /**
     * Type 10 is also parsed as PlayerBidActionData; a fold is reported through the same class as
     * bets and blinds, but under FOLD_ACTION, without a BID_ prefix.
     */
    private void handleFoldMessage(ServerMessageData data) {
        PlayerBidActionData playerBidActionData = PlayerBidActionData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(playerBidActionData, "com.melsaro.mobilepoker.gameservice.FOLD_ACTION");
    }

    /**
     * Type 9 yields TimeBankStatusData under TIME_BANK_USING_ACTION; type 8 parses the same class
     * under a different action.
     */
    private void handleTimeBankUsingMessage(ServerMessageData data) {
        TimeBankStatusData timeBankStatusData = TimeBankStatusData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(timeBankStatusData, "com.melsaro.mobilepoker.gameservice.TIME_BANK_USING_ACTION");
    }

    /**
     * Type 8 yields TimeBankStatusData under TIME_BANK_STATUS_ACTION.
     */
    private void handleTimeBankStatusMessage(ServerMessageData data) {
        TimeBankStatusData timeBankStatusData = TimeBankStatusData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(timeBankStatusData, "com.melsaro.mobilepoker.gameservice.TIME_BANK_STATUS_ACTION");
    }

    /**
     * Type 4 is parsed into GameStatusChangedData.
     */
    private void handleGameStatusChangedMessage(ServerMessageData data) {
        GameStatusChangedData gameStatusData = GameStatusChangedData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(gameStatusData, "com.melsaro.mobilepoker.gameservice.GAME_STATUS_CHANGED_ACTION");
    }

    /**
     * Type 3 is parsed into HandStartData.
     */
    private void handleHandStartMessage(ServerMessageData data) {
        HandStartData gameData = HandStartData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(gameData, "com.melsaro.mobilepoker.gameservice.HAND_START_ACTION");
    }

    /**
     * Type 2 is parsed into GameEndData.
     */
    private void handleGameEndMessage(ServerMessageData data) {
        GameEndData gameData = GameEndData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(gameData, "com.melsaro.mobilepoker.gameservice.GAME_END_ACTION");
    }

    /**
     * Type 1 is parsed into GameStartData.
     */
    private void handleGameStartMessage(ServerMessageData serverMessageData) {
        GameStartData gameData = GameStartData.getInstance(serverMessageData);
        ServiceActionReceiver.sendBroadcast(gameData, "com.melsaro.mobilepoker.gameservice.GAME_START_ACTION");
    }

    /**
     * Reports whether the message carries a recognised error, broadcasting it when it does. Both
     * getValue and getErrorCode are looked up in ErrorType; a match on either one is enough. On a
     * match, ErrorData is built from the whole message, sent on ERROR_ACTION, and true is
     * returned. With no match, nothing is sent and false is returned, which is what lets case 2001
     * go on to the connect response.
     */
    private boolean handleErrorMessage(ServerMessageData data) {
        // getValue is a long and is narrowed to int before lookup, keeping only its low 32 bits.
        // Any value within int range, such as 5, is looked up unchanged.
        ErrorType eventErrorValue = ErrorType.getByValue((int) data.getValue());
        ErrorType eventErrorCode = ErrorType.getByValue(data.getErrorCode());
        // A null from getByValue counts as "no such error". Only when both lookups come back null
        // is the message treated as error-free.
        if (eventErrorValue != null || eventErrorCode != null) {
            ErrorData message = ErrorData.getInstance(data);
            ServiceActionReceiver.sendBroadcast(message, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Type 1001 is parsed into ChatData. It is broadcast under a lowercase action,
     * gameservice.chat, unlike the *_ACTION naming used elsewhere, so receivers must register that
     * exact string.
     */
    private void handleChatMessage(ServerMessageData data) {
        ChatData chatMessage = ChatData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(chatMessage, "com.melsaro.mobilepoker.gameservice.chat");
    }

    /**
     * Type 1002 is parsed into StatsPlayerOnlineData under the lowercase gameservice.playersonline
     * action.
     */
    private void handleStatsPlayerOnlineMessage(ServerMessageData data) {
        StatsPlayerOnlineData statsPlayerOnlineData = StatsPlayerOnlineData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(statsPlayerOnlineData, "com.melsaro.mobilepoker.gameservice.playersonline");
    }

    /**
     * Type 1003 is parsed into PlayerBalanceData.
     */
    private void handlePlayerBalanceMessage(ServerMessageData data) {
        PlayerBalanceData playerBalanceData = PlayerBalanceData.getInstance(data);
        ServiceActionReceiver.sendBroadcast(playerBalanceData, "com.melsaro.mobilepoker.gameservice.PLAYER_BALANCE_ACTION");
    }

    /**
     * Type 0 is broadcast as the table information object taken straight from the message, with no
     * data class and no fields added.
     */
    private void handleTableDetailsMessage(ServerMessageData data) {
        ServiceActionReceiver.sendBroadcast(data.getTableInformation(), "com.melsaro.mobilepoker.gameservice.TABLE_INFO_ACTION");
    }

    /**
     * Broadcasts APP_READY_TO_USE_ACTION with a null payload, so receivers must rely on the action
     * string alone and must not expect any data.
     */
    private void handleAppReadyToUseMessage() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.APP_READY_TO_USE_ACTION");
    }

    /**
     * Broadcasts only the int player id, taken by the caller from data.getIdPlayer, under
     * CONNECT_RESPONSE_ACTION. It is reached solely from case 2001 after handleErrorMessage has
     * returned false.
     */
    private void handleConnectResponseMessage(int playerId) {
        ServiceActionReceiver.sendBroadcast(playerId, "com.melsaro.mobilepoker.gameservice.CONNECT_RESPONSE_ACTION");
    }
}
