/*
 * Declares the table events a screen can receive, one method per event. It extends Callback, so a
 * StockFragment or StockAlertDialogFragment that implements it is handed to its
 * GameServiceConnection in onStart and receives calls while started. Most methods take the
 * TableData of the table the event concerns. Many also take the player's data, a CardConfig, the
 * SettingsData or a serverHttp string, so an implementation gets what it needs in the call itself.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

/**
 * Everything that happens at a table, as the table controller hands it to the table screen.
 */
public interface TableCallback extends Callback {

    /**
     * Add-on and rebuy prompts both carry the TableData. The rebuy prompt adds the player's
     * CurrencyBalanceData and an isReBuyAllowed flag, so the screen knows in the same call whether
     * a rebuy may be offered.
     */
    void askPlayerAddOn(TableData tableData, AskPlayerAddOnData askPlayerAddOnData);

    void askPlayerReBuy(TableData tableData, AskPlayerRebuyData askPlayerRebuyData, CurrencyBalanceData currencyBalanceData, boolean isReBuyAllowed);

    /**
     * Unlike the two prompts above, re-entry takes no TableData; it gets the TournamentSummaries
     * and the default CurrencyData instead.
     */
    void askPlayerReEntry(TournamentSummaries summariesData, CurrencyData defaultCurrencyData);

    void askShowCard(TableData tableData, CustomizedSettingsData customizedSettingsData);

    /**
     * Each kind of bid has its own method, from all-in to straddle, and all of them take the same
     * pair of TableData and PlayerBidActionData, so an implementation can route them to one shared
     * handler.
     */
    void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidAnte(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidBet(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidBigBlind(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidCall(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidCheck(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidRaise(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidRock(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidSmallBlind(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidStraddle(TableData tableData, PlayerBidActionData playerBidActionData);

    /**
     * Card discards, community cards and revealed cards take only their message data and no
     * TableData.
     */
    void cardDiscard(CardDiscardData cardDiscardData);

    void closeTable();

    void communityCards(CommunityCardsData communityCardsData);

    /**
     * Only the id of the dealer's player is passed, not the table.
     */
    void dealer(int idPlayer);

    void dealerTipStatus(String imageUrl);

    void fold(TableData tableData, int playerId, boolean updateValues);

    /**
     * No TableData is passed here, so the table is named by tableId, next to the endTimestamp and
     * the setVisible flag.
     */
    void gamePause(long endTimestamp, int tableId, boolean setVisible);

    void gameStatusChanged(TableData tableData, GameStatusChangedData statusChangedData);

    void handEnd(TableData tableData, CustomizedSettingsData customizedSettingsData, int handId, boolean updateTableData);

    void handStart(TableData tableData, int handNumber);

    /**
     * Both hand-strength methods take the same HandStrengthData; they differ only in which of the
     * two hand strengths they report.
     */
    void handStrengthChanged(HandStrengthData handStrengthData);

    void secondHandStrengthChanged(HandStrengthData handStrengthData);

    /**
     * moveToPot and splitPot take nothing but the TableData.
     */
    void moveToPot(TableData tableData);

    void splitPot(TableData tableData);

    /**
     * Takes no arguments at all, like closeTable.
     */
    void onLeftAllTables();

    void onRingSummaryChanged(RingSummariesData ringSummariesData, boolean refresh);

    void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData);

    void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResultData, CurrencyData currencyData, boolean waitListingAvailable);

    /**
     * playerLeave, playerStatus, playerTakeSeat, tableInformation and tournamentInfo all end with
     * a CardConfig and the serverHttp string, and most of them also take the SettingsData.
     */
    void playerLeave(TableData tableData, PlayerData myData, int playerId, boolean isSitOut, CardConfig cardConfig, SettingsData settingsData, String serverHttp);

    void playerStatus(TableData tableData, PlayerData myData, PlayerStatusData playerStatusData, PlayerData updatingPlayerData, CardConfig cardConfig, SettingsData settingsData, String serverHttp);

    /**
     * The refresh flag appears in playerTakeSeat and tableInformation, and as isRefresh in
     * playerTurnChange; the caller decides its value.
     */
    void playerTakeSeat(TableData tableData, PlayerData playerData, CurrencyBalanceData currencyBalanceData, boolean refresh, boolean isReBuyAllowed, int reBuyDuration, CardConfig cardConfig, String serverHttp);

    void playerTurnChange(TableData tableData, CustomizedSettingsData customizedSettingsData, boolean isRefresh);

    void potResult(TableData tableData, PotData potData, CardConfig cardConfig);

    void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData);

    void revealCard(RevealCardData revealCardData, CardConfig cardConfig);

    void rockPlayer(TableData tableData);

    void sendCardHidden(List<CardData> cardDatas, int playerId, CardConfig cardConfig, boolean moveAllCards);

    /**
     * This method takes the most arguments of any table update: the table, the player's data and
     * balance, the refresh flag, card and server settings, serverHttp and the customized settings.
     */
    void tableInformation(TableData tableData, PlayerData playerData, CurrencyBalanceData currencyBalanceData, boolean refresh, CardConfig cardConfig, SettingsData settingsData, String serverHttp, CustomizedSettingsData customizedSettingsData);

    void tournamentInfo(TableData tableData, int playerId, CardConfig cardConfig, String serverHttp);

    /**
     * Profile and avatar updates carry no table and take the serverHttp string next to their
     * message data.
     */
    void updateAvatarImage(AvatarUploadData avatarUploadData, String serverHttp);

    void updateMemberProfile(MemberProfileMessageData memberProfileMessageData, String serverHttp, boolean depositRequireVerification, boolean verifiedStatus);

    /**
     * The balance update carries the full list of CurrencyBalanceData plus the default currency,
     * not one table's amount.
     */
    void updatePlayerBalance(List<CurrencyBalanceData> currencyBalanceList, CurrencyData defaultCurrency);

    /**
     * The amount is a long, as are the other money values passed here.
     */
    void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long amount);

    void updatePlayerTime(LocalUpdatePlayerTimeData localUpdatePlayerTimeData, int myPlayerId);

    void updateRecentBar(List<RecentTablesData> serverRecentTablesData);

    void updateTableInfoData(TableData tableData);

    /**
     * The three ways a hand is won share one signature of TableData and WinnerData.
     */
    void winnerByFold(TableData tableData, WinnerData winnerData);

    void winnerBySplit(TableData tableData, WinnerData winnerData);

    void winnerByStrongestHand(TableData tableData, WinnerData winnerData);
}
