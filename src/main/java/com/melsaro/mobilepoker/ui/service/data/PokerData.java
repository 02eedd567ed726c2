package com.melsaro.mobilepoker.ui.service.data;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The in-memory state of the session, owned by GameService: open tables and the active one,
 * lobby summaries, profile and settings, currencies and balances, shop and lobby extras. It is
 * written by the service's controllers and read by the screens, all on the main thread.
 */
public interface PokerData {

    // tables

    TableData getTableData(int tableId);

    /** The table with this id, made and stored from the summaries when there is none yet. */
    TableData getTableDataForce(int tableId, TableSummariesData<?> summaries);

    void addTable(int tableId, TableData tableData);

    /**
     * Drops the table; when it was the active one, another open table becomes active. False when
     * no such table was open.
     */
    boolean leaveTable(int tableId);

    void removeTable(int id);

    /** Null while no table is active. */
    TableData getActiveTable();

    int getActiveTableId();

    void setActiveTableId(int tableId);

    /** The number of open tables. */
    int getActiveTableSize();

    Collection<Integer> getTableIds();

    List<TableData> getTablesByTournamentId(int tournamentId);

    PlayerData getPlayer(int tableId, int playerId);

    void saveSeatIdForTable(int tableId, int seat);

    void setActiveTableDetailsSummariesId(int id);

    /** The summaries id of the tournament whose details screen is open. */
    int getActiveTableDetailsSummariesId();

    List<RecentTablesData> getRecentTablesList();

    // summaries

    /** Adds the summaries, replacing those of the same type and id; the others stay. */
    void setTableSummaries(ArrayList<TableSummariesData<?>> tableSummaries);

    TableSummariesData<?> getTableSummariesData(TableType tableType, int id);

    <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType tableType);

    RingSummariesData getRingSummaries(int id);

    TournamentSummaries getSitNGoSummaries(int id);

    TournamentSummaries getSpinNGoSummaries(int id);

    TournamentSummaries getTournamentSummaries(int id);

    /** A tournament, sit-n-go or spin-n-go summary with this id. */
    TournamentSummaries getAnyTournamentSummaries(int id);

    void updateTournamentSummary(TournamentSummaries summaries);

    void removeTableSummary(int id, TableType tableType);

    void updateSummaryDataIsLocked(PrivateTablePasswordData data);

    String getRingTablesJson();

    String getTournamentsJson();

    // profile and settings

    MemberProfileMessageData getMemberProfile();

    void setMemberProfile(MemberProfileMessageData memberProfile);

    MemberProfilePreferencesMessageData getMemberProfilePreferences();

    void setMemberProfilePreferences(MemberProfilePreferencesMessageData memberProfilePreferences);

    SettingsData getSettings();

    void setSettings(SettingsData settings);

    ServerConfigData getServerConfigData();

    void setServerConfigData(ServerConfigData serverConfigData);

    void setSkinSettingsData(SkinSettingsData skinSettingsData);

    void setSkinColorsData(SkinColorsData skinColorsData);

    void setThemes(ArrayList<PokerTheme> themes);

    AppUpdateData getAppUpdateData();

    void setAppUpdateData(AppUpdateData appUpdateData);

    ArrayList<VersionLog> getVersionLogsData();

    void setVersionLogsData(ArrayList<VersionLog> versionLogs);

    /** True once both the settings and the skin colours have arrived. */
    boolean isAppReadyToLaunch();

    void cachePreferencesInSettings(Context context);

    CustomizedSettingsData getCustomizedSettingsData();

    CardSortType getCardSortType();

    void setCardSortType(CardSortType cardSortType);

    /** Forgets everything of the logged-in user. */
    void dropData();

    // currencies and balances

    void setCurrencies(ArrayList<CurrencyData> currencies);

    List<CurrencyData> getPlayableCurrencies();

    CurrencyData getDefaultCurrency();

    void setDefaultCurrency(CurrencyData currency);

    int getWorldCurrencyId();

    CurrencyData getCurrencyForId(int currencyId);

    CurrencyBalanceData getCashCurrencyBalance(CurrencyData currency);

    CurrencyBalanceData getPointsCurrencyBalance(CurrencyData currency);

    List<CurrencyBalanceData> getCurrencyBalanceList();

    CurrencyBalanceData getEmotikenBalance();

    void addBalance(AccountType accountType, PlayerBalanceData balance);

    PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId);

    void savePlayerLevelStatusForCurrency(int currencyId, PlayerLevelStatusData data);

    // shop and gifts

    void setTickets(ArrayList<Ticket> tickets);

    List<Ticket> getTickets();

    void setTicketsForCurrency(int currencyId, ArrayList<Ticket> tickets);

    List<Ticket> getTicketsForCurrency(int currencyId);

    Ticket getTicketForId(int ticketId);

    void setCurrencyPackagesForCurrency(int currencyId, ArrayList<CurrencyPackage> currencyPackages);

    List<CurrencyPackage> getCurrencyPackagesForCurrency(int currencyId);

    CurrencyPackage getCurrencyPackageForId(int packageId);

    void setGifts(ArrayList<GiftData> gifts);

    List<GiftData> getGiftsForCurrency(int currencyId);

    GiftData getGiftForCurrency(int currencyId);

    void setRAFBonuses(ArrayList<RAFBonusData> bonuses);

    List<RAFBonusData> getRAFBonusesForCurrency(int currencyId);

    void setEmotikenPackages(ArrayList<EmotikenPackageData> packages);

    ArrayList<EmotikenPackageData> getAllEmotikenPackages();

    void setTextEmoticons(List<EmoticonInfoData> emoticons);

    void setGifEmoticons(List<EmoticonInfoData> emoticons);

    EmoticonInfoData getEmoticonById(int emoticonId);

    /** The emoticons the member can send: the text ones and the animated ones unlocked. */
    List<EmoticonInfoData> getMyEmoticons();

    void setEmoticonUnlocked(int emoticonId);

    void saveJackpotsInfo(ArrayList<JackpotInfo> jackpots);

    JackpotInfo getJackpotInfoById(int jackpotId);

    /** Hands the won jackpot to the table it was won at. */
    void setJackpotWonData(JackpotWonData data);

    // lobby and misc

    Filters getFilters(TableType tableType);

    /** The filters by TableType value. */
    Map<Integer, Filters> getFilters();

    void setFilters(Filters filters, TableType tableType);

    /** Never null. */
    PlayNowFilters getPlayNowFilters();

    void setPlayNowFilters(PlayNowFilters filters);

    void setWithdrawGateways(ArrayList<PaymentGatewayData> gateways);

    void setDepositGateways(ArrayList<PaymentGatewayData> gateways);

    /** May be null before the gateways arrive. */
    ArrayList<PaymentGatewayData> getWithdrawGateways();

    /** May be null before the gateways arrive. */
    ArrayList<PaymentGatewayData> getDepositGateways();

    void setCasinosInfoData(ArrayList<CasinoInfoData> casinos);

    ArrayList<CasinoInfoData> getCasinosInfo();

    void setStatsPlayerOnlineData(StatsPlayerOnlineData data);

    StatsPlayerOnlineData getPlayerOnline();

    /** Null until the first lobby chat message arrives. */
    List<ChatData> getLobbyChatMessages();

    void addLobbyChatMessage(ChatData chatData);

    boolean isUserInClub();

    void setUserIsInClub(boolean userIsInClub);

    boolean isExternalAlignmentActive();

    void setExternalAlignmentActive(boolean active);

    HandReplayData getHandReplayData();

    void setHandReplayData(HandReplayData data);

    AntiBotQuestionData getAntiBotQuestionData();

    void setAntiBotQuestionData(AntiBotQuestionData data);
}
