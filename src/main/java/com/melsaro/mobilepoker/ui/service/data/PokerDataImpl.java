/*
 * Holds the poker client's session state in memory: open tables, lobby summaries, profile and
 * settings, currencies and balances, shop items, emoticons, jackpots and lobby filters. Most
 * members only store what the server sends, while a few derive values from it, such as the
 * recent-tables bar rows, the playable currencies and balances made on demand. The current
 * settings object goes to the turn-timer controller of each table created here, and skin settings
 * and themes are copied into it whichever of the three arrives last. Currencies should be set
 * before balances arrive or tables are created, since both look currencies up by id. dropData
 * forgets the user's state and stops every open table's timer.
 */
package com.melsaro.mobilepoker.ui.service.data;

import android.content.Context;
import android.os.Handler;

import com.fasterxml.jackson.core.JsonProcessingException;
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
import com.melsaro.mobilepoker.ui.service.UpdatePlayerTimeController;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The session state held in maps and lists. Tables keep the order they were opened in, which is
 * the order of the recent-tables bar. Each table gets its own turn timer on the service's Handler.
 */
public class PokerDataImpl implements PokerData {

    /**
     * Value of activeTableId while no table is active; getActiveTable then finds nothing, as long
     * as no table is stored under -1.
     */
    private static final int NO_TABLE = -1;

    /**
     * Used only to build the UpdatePlayerTimeController of each table created in
     * getTableDataForce.
     */
    private final Handler handler;

    /**
     * Insertion order is opening order; re-putting an existing id replaces the value but keeps its
     * place, so the recent-tables bar does not reorder.
     */
    private final Map<Integer, TableData> tables = new LinkedHashMap<>();
    /**
     * setActiveTableId does not check this against tables, so it can name an id with no table.
     */
    private int activeTableId = NO_TABLE;
    /**
     * Written by saveSeatIdForTable and cleared only by dropData, not when a single table is
     * removed.
     */
    private final Map<Integer, Integer> seatIdsForTables = new HashMap<>();
    /**
     * Stays 0 until set and is not reset by dropData.
     */
    private int activeTableDetailsSummariesId;

    /** Summaries by TableType value, then by id. */
    private final Map<Integer, Map<Integer, TableSummariesData<?>>> summaries = new HashMap<>();

    /**
     * Null until set and again after dropData.
     */
    private MemberProfileMessageData memberProfile;
    private MemberProfilePreferencesMessageData memberProfilePreferences;
    /** Defaults until the server's settings arrive: the remote config's skin settings come first. */
    private SettingsData settings = new SettingsData();
    /**
     * Set only by setSettings and never reset, so it survives dropData; with skinColorsData it
     * decides isAppReadyToLaunch.
     */
    private boolean settingsReceived;
    private ServerConfigData serverConfigData;
    private SkinSettingsData skinSettingsData;
    private SkinColorsData skinColorsData;
    /**
     * Null until setThemes; once set, applySkinToSettings copies it into every later settings
     * object.
     */
    private ArrayList<PokerTheme> themes;
    private AppUpdateData appUpdateData = new AppUpdateData();
    private ArrayList<VersionLog> versionLogs;
    private CustomizedSettingsData customizedSettingsData;
    /**
     * Kept across dropData.
     */
    private CardSortType cardSortType = CardSortType.DEFAULT;

    /**
     * Order matters: getWorldCurrencyId takes the first real entry and getEmotikenBalance the
     * first virtual one. Kept across dropData.
     */
    private List<CurrencyData> currencies = new ArrayList<>();
    private CurrencyData defaultCurrency;
    /**
     * At most one entry per currency id and account type, since balanceFor adds an entry only when
     * none matches.
     */
    private final List<CurrencyBalanceData> balances = new ArrayList<>();
    private final Map<Integer, PlayerLevelStatusData> playerLevelStatuses = new HashMap<>();

    private List<Ticket> tickets = new ArrayList<>();
    /**
     * A missing key means that currency's shop tickets are not loaded; an empty list means loaded
     * with none.
     */
    private final Map<Integer, List<Ticket>> ticketsByCurrency = new HashMap<>();
    private final Map<Integer, List<CurrencyPackage>> currencyPackagesByCurrency = new HashMap<>();
    private List<GiftData> gifts = new ArrayList<>();
    private List<RAFBonusData> rafBonuses = new ArrayList<>();
    private ArrayList<EmotikenPackageData> emotikenPackages = new ArrayList<>();
    private List<EmoticonInfoData> textEmoticons = new ArrayList<>();
    private List<EmoticonInfoData> gifEmoticons = new ArrayList<>();
    /**
     * Gif emoticons the user has unlocked; getMyEmoticons shows only these gifs, while text
     * emoticons are always listed.
     */
    private final Set<Integer> unlockedEmoticonIds = new HashSet<>();
    /**
     * Replaced as a whole by saveJackpotsInfo, keyed by jackpot id.
     */
    private final Map<Integer, JackpotInfo> jackpots = new HashMap<>();

    /**
     * Keyed by TableType.getValue(); getFilters fills it lazily.
     */
    private final Map<Integer, Filters> filters = new HashMap<>();
    private PlayNowFilters playNowFilters = new PlayNowFilters();
    private ArrayList<PaymentGatewayData> withdrawGateways;
    private ArrayList<PaymentGatewayData> depositGateways;
    private ArrayList<CasinoInfoData> casinos;
    private StatsPlayerOnlineData statsPlayerOnlineData;
    /**
     * Null until the first message arrives and again after dropData.
     */
    private List<ChatData> lobbyChatMessages;
    private boolean userInClub;
    /**
     * Kept across dropData.
     */
    private boolean externalAlignmentActive;
    private HandReplayData handReplayData;
    private AntiBotQuestionData antiBotQuestionData;

    /**
     * @param handler the main-thread Handler the tables' turn timers run on
     */
    public PokerDataImpl(Handler handler) {
        this.handler = handler;
    }

    // tables

    @Override
    public TableData getTableData(int tableId) {
        // Never creates a table; returns null for an id that is not open.
        return tables.get(tableId);
    }

    /**
     * Creates the table only when the id is missing, with the currency found by the summaries'
     * currency id, which is null if currencies are not loaded yet. An existing table is returned
     * unchanged even if different summaries are passed. summaries must be non-null when a table is
     * created. A new table goes to the end of the opening order and does not become active here.
     */
    @Override
    public TableData getTableDataForce(int tableId, TableSummariesData<?> summaries) {
        TableData tableData = tables.get(tableId);
        if (tableData == null) {
            tableData = new TableData(tableId, summaries, getCurrencyForId(summaries.getCurrency()),
                    new UpdatePlayerTimeController(handler, settings));
            tables.put(tableId, tableData);
        }
        return tableData;
    }

    /**
     * An existing entry under the id is replaced in place, keeping its position; the replaced
     * table's timer is not touched here.
     */
    @Override
    public void addTable(int tableId, TableData tableData) {
        tables.put(tableId, tableData);
    }

    /**
     * Returns false when no table has this id; otherwise it removes the table exactly as
     * removeTable does.
     */
    @Override
    public boolean leaveTable(int tableId) {
        if (!tables.containsKey(tableId)) {
            return false;
        }
        removeTable(tableId);
        return true;
    }

    /**
     * Stops the removed table's timer. If that table was active, the oldest remaining table
     * becomes active. For example, with tables opened as 5, 8, 3 and 8 active, removing 8 makes 5
     * active; removing the last table gives NO_TABLE.
     */
    @Override
    public void removeTable(int id) {
        TableData removed = tables.remove(id);
        if (removed == null) {
            return;
        }
        removed.stopUpdatePlayerTime();
        if (activeTableId == id) {
            activeTableId = tables.isEmpty() ? NO_TABLE : tables.keySet().iterator().next();
        }
    }

    /**
     * Null when activeTableId is NO_TABLE or names an id that has no table.
     */
    @Override
    public TableData getActiveTable() {
        return tables.get(activeTableId);
    }

    @Override
    public int getActiveTableId() {
        return activeTableId;
    }

    @Override
    public void setActiveTableId(int tableId) {
        // Not checked against the open tables; getActiveTable returns null for an unknown id.
        activeTableId = tableId;
    }

    @Override
    public int getActiveTableSize() {
        // Counts all open tables, not only the active one.
        return tables.size();
    }

    @Override
    public Collection<Integer> getTableIds() {
        // A copy, so tables opened or removed later do not change the returned list.
        return new ArrayList<>(tables.keySet());
    }

    /**
     * The tables that hold the tournament's summaries, including the one kept under the
     * tournament's own id; a hand replay of one of its hands is not among them.
     */
    @Override
    public List<TableData> getTablesByTournamentId(int tournamentId) {
        // Keeps opening order; ring summaries are skipped even when their id equals tournamentId.
        List<TableData> result = new ArrayList<>();
        for (TableData tableData : tables.values()) {
            TableSummariesData<?> tableSummaries = tableData.getTableSummariesData();
            if (tableSummaries instanceof TournamentSummaries && tableSummaries.getId() == tournamentId) {
                result.add(tableData);
            }
        }
        return result;
    }

    @Override
    public PlayerData getPlayer(int tableId, int playerId) {
        // Null when the table is not open; otherwise whatever the table reports for the player.
        TableData tableData = tables.get(tableId);
        return tableData == null ? null : tableData.getPlayer(playerId);
    }

    @Override
    public void saveSeatIdForTable(int tableId, int seat) {
        // A later call for the same table overwrites the earlier seat.
        seatIdsForTables.put(tableId, seat);
    }

    @Override
    public void setActiveTableDetailsSummariesId(int id) {
        activeTableDetailsSummariesId = id;
    }

    @Override
    public int getActiveTableDetailsSummariesId() {
        return activeTableDetailsSummariesId;
    }

    @Override
    public List<RecentTablesData> getRecentTablesList() {
        // Builds fresh rows on each call, one per open table in opening order, so the bar shows
        // tables in the order they were opened. The active flag compares each key with
        // activeTableId. Fold, sit-out and cards are filled only when the table has the user's own
        // player data, and are otherwise left at RecentTablesData's defaults.
        List<RecentTablesData> recentTables = new ArrayList<>();
        for (Map.Entry<Integer, TableData> entry : tables.entrySet()) {
            TableData tableData = entry.getValue();
            RecentTablesData recentTable = new RecentTablesData();
            recentTable.setTableId(entry.getKey());
            TableSummariesData<?> tableSummaries = tableData.getTableSummariesData();
            recentTable.setTableName(tableSummaries == null ? null : tableSummaries.getName());
            recentTable.setActive(entry.getKey() == activeTableId);
            recentTable.setMyTurn(tableData.getPlayerTurnChangeData().isMyTurn());
            PlayerData myData = tableData.getMyData();
            if (myData != null) {
                recentTable.setFold(myData.isHasFold());
                recentTable.setSitOut(myData.isSitOut());
                recentTable.setCardDatas(myData.getCardDatas());
            }
            recentTables.add(recentTable);
        }
        return recentTables;
    }

    // summaries

    /**
     * A summary that replaces one of the same type and id takes over its client-side state
     * (the typed password, the local run-twice choice) through update().
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setTableSummaries(ArrayList<TableSummariesData<?>> tableSummaries) {
        // Each summary goes into the map of its own type. update() is called only when the old
        // entry has exactly the same class, so an entry whose class differs is replaced without
        // carrying anything over. For example, ring id 12 already stored and a new ring id 12
        // arriving: the new object takes the old one's state, then replaces it under 12, keeping
        // 12's place in the order. Callers still holding the old object keep an object the map no
        // longer holds.
        for (TableSummariesData<?> newSummaries : tableSummaries) {
            Map<Integer, TableSummariesData<?>> byId = summariesOfType(newSummaries.getType());
            TableSummariesData old = byId.get(newSummaries.getId());
            if (old != null && old.getClass() == newSummaries.getClass()) {
                ((TableSummariesData) newSummaries).update(old);
            }
            byId.put(newSummaries.getId(), newSummaries);
        }
    }

    @Override
    public TableSummariesData<?> getTableSummariesData(TableType tableType, int id) {
        // Null when no summary of that type has this id.
        return summariesOfType(tableType.getValue()).get(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType tableType) {
        // The cast is unchecked, so a wrong T fails only where the caller uses an element, not
        // here. Elements come in the order ids first arrived.
        ArrayList<T> list = new ArrayList<>();
        for (TableSummariesData<?> tableSummaries : summariesOfType(tableType.getValue()).values()) {
            list.add((T) tableSummaries);
        }
        return list;
    }

    @Override
    public RingSummariesData getRingSummaries(int id) {
        // Null passes through the cast; any other entry stored under RING must be a
        // RingSummariesData.
        return (RingSummariesData) getTableSummariesData(TableType.RING, id);
    }

    @Override
    public TournamentSummaries getSitNGoSummaries(int id) {
        return (TournamentSummaries) getTableSummariesData(TableType.SIT_N_GO, id);
    }

    @Override
    public TournamentSummaries getSpinNGoSummaries(int id) {
        return (TournamentSummaries) getTableSummariesData(TableType.SPIN_N_GO, id);
    }

    @Override
    public TournamentSummaries getTournamentSummaries(int id) {
        return (TournamentSummaries) getTableSummariesData(TableType.TOURNAMENT, id);
    }

    /**
     * Looks in TOURNAMENT, then SIT_N_GO, then SPIN_N_GO, so when one id exists in more than one
     * type the earlier type wins.
     */
    @Override
    public TournamentSummaries getAnyTournamentSummaries(int id) {
        TournamentSummaries summary = getTournamentSummaries(id);
        if (summary == null) {
            summary = getSitNGoSummaries(id);
        }
        if (summary == null) {
            summary = getSpinNGoSummaries(id);
        }
        return summary;
    }

    @Override
    public void updateTournamentSummary(TournamentSummaries summary) {
        ArrayList<TableSummariesData<?>> updated = new ArrayList<>();
        updated.add(summary);
        setTableSummaries(updated);
    }

    @Override
    public void removeTableSummary(int id, TableType tableType) {
        // Removes the id only from that type's map.
        summariesOfType(tableType.getValue()).remove(id);
    }

    /** A right password unlocks the ring table or tournament it was given for. */
    @Override
    public void updateSummaryDataIsLocked(PrivateTablePasswordData data) {
        // Invalid answers change nothing.
        if (!data.isValid()) {
            return;
        }
        // A positive ring id selects the ring table; otherwise the tournament id is searched in
        // all three tournament types. For example, ring id 0 and tour id 44 looks up 44 via
        // getAnyTournamentSummaries. Nothing happens when that summary is not loaded.
        TableSummariesData<?> unlocked = data.getRingId() > 0
                ? getRingSummaries(data.getRingId())
                : getAnyTournamentSummaries(data.getTourId());
        if (unlocked != null) {
            unlocked.setIsLocked(false);
        }
    }

    @Override
    public String getRingTablesJson() {
        // A JSON array in arrival order.
        return toJson(getTableSummariesDataList(TableType.RING));
    }

    @Override
    public String getTournamentsJson() {
        // Order is tournaments, then sit-n-gos, then spin-n-gos, each in arrival order.
        List<TableSummariesData<?>> tournaments = new ArrayList<>();
        tournaments.addAll(getTableSummariesDataList(TableType.TOURNAMENT));
        tournaments.addAll(getTableSummariesDataList(TableType.SIT_N_GO));
        tournaments.addAll(getTableSummariesDataList(TableType.SPIN_N_GO));
        return toJson(tournaments);
    }

    /**
     * Even a plain lookup stores an empty map for a type not seen before, so later calls get the
     * same map.
     */
    private Map<Integer, TableSummariesData<?>> summariesOfType(int type) {
        Map<Integer, TableSummariesData<?>> byId = summaries.get(type);
        if (byId == null) {
            byId = new LinkedHashMap<>();
            summaries.put(type, byId);
        }
        return byId;
    }

    /**
     * On a serialization failure callers receive the exception's message text instead of JSON,
     * with the same String return type.
     */
    private static String toJson(Object object) {
        try {
            return JsonUtil.toJson(object);
        } catch (JsonProcessingException e) {
            return e.getMessage();
        }
    }

    // profile and settings

    @Override
    public MemberProfileMessageData getMemberProfile() {
        return memberProfile;
    }

    @Override
    public void setMemberProfile(MemberProfileMessageData memberProfile) {
        this.memberProfile = memberProfile;
    }

    @Override
    public MemberProfilePreferencesMessageData getMemberProfilePreferences() {
        return memberProfilePreferences;
    }

    @Override
    public void setMemberProfilePreferences(MemberProfilePreferencesMessageData memberProfilePreferences) {
        this.memberProfilePreferences = memberProfilePreferences;
    }

    @Override
    public SettingsData getSettings() {
        return settings;
    }

    /**
     * Marks the settings as received, then copies in any skin settings and themes that arrived
     * earlier. This keeps the result the same whatever order the three messages come in.
     */
    @Override
    public void setSettings(SettingsData settings) {
        this.settings = settings;
        settingsReceived = true;
        applySkinToSettings();
    }

    @Override
    public ServerConfigData getServerConfigData() {
        return serverConfigData;
    }

    @Override
    public void setServerConfigData(ServerConfigData serverConfigData) {
        this.serverConfigData = serverConfigData;
    }

    @Override
    public void setSkinSettingsData(SkinSettingsData skinSettingsData) {
        // Before the server's settings arrive this writes into the default object; setSettings
        // copies it again into the server's object.
        this.skinSettingsData = skinSettingsData;
        applySkinToSettings();
    }

    @Override
    public void setSkinColorsData(SkinColorsData skinColorsData) {
        // Not copied into the settings; it only gates isAppReadyToLaunch.
        this.skinColorsData = skinColorsData;
    }

    @Override
    public void setThemes(ArrayList<PokerTheme> themes) {
        this.themes = themes;
        applySkinToSettings();
    }

    /** The settings carry the skin settings and themes that arrive on their own, in any order. */
    private void applySkinToSettings() {
        // Settings are null only after setSettings(null).
        if (settings == null) {
            return;
        }
        // Each part is copied only once it has arrived, so a missing part leaves the settings' own
        // value unchanged.
        if (skinSettingsData != null) {
            settings.setSkinSettingsData(skinSettingsData);
        }
        if (themes != null) {
            settings.setThemes(themes);
        }
    }

    @Override
    public AppUpdateData getAppUpdateData() {
        return appUpdateData;
    }

    @Override
    public void setAppUpdateData(AppUpdateData appUpdateData) {
        this.appUpdateData = appUpdateData;
    }

    @Override
    public ArrayList<VersionLog> getVersionLogsData() {
        return versionLogs;
    }

    @Override
    public void setVersionLogsData(ArrayList<VersionLog> versionLogs) {
        this.versionLogs = versionLogs;
    }

    @Override
    public boolean isAppReadyToLaunch() {
        // Needs both the server's settings and the skin colors; skin settings and themes are not
        // required.
        return settingsReceived && skinColorsData != null;
    }

    @Override
    public void cachePreferencesInSettings(Context context) {
        // Null until this is called.
        customizedSettingsData = CustomizedSettingsData.fetchData(context);
    }

    @Override
    public CustomizedSettingsData getCustomizedSettingsData() {
        return customizedSettingsData;
    }

    @Override
    public CardSortType getCardSortType() {
        return cardSortType;
    }

    @Override
    public void setCardSortType(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
    }

    /**
     * Forgets the user's tables, lobby, profile, balances and shop. What the server sends before
     * login (settings, configuration, skin, currencies) stays.
     */
    @Override
    public void dropData() {
        // Timers are stopped before the map is cleared, since cleared tables can no longer be
        // reached to stop them.
        for (TableData tableData : tables.values()) {
            tableData.stopUpdatePlayerTime();
        }
        tables.clear();
        activeTableId = NO_TABLE;
        seatIdsForTables.clear();
        summaries.clear();
        memberProfile = null;
        memberProfilePreferences = null;
        balances.clear();
        playerLevelStatuses.clear();
        // The lists are replaced with new empty ones rather than cleared, so lists handed in
        // through the setters and still held elsewhere are left as they were.
        tickets = new ArrayList<>();
        ticketsByCurrency.clear();
        currencyPackagesByCurrency.clear();
        gifts = new ArrayList<>();
        rafBonuses = new ArrayList<>();
        emotikenPackages = new ArrayList<>();
        unlockedEmoticonIds.clear();
        filters.clear();
        playNowFilters = new PlayNowFilters();
        lobbyChatMessages = null;
        userInClub = false;
        handReplayData = null;
        antiBotQuestionData = null;
    }

    // currencies and balances

    @Override
    public void setCurrencies(ArrayList<CurrencyData> currencies) {
        // Replaces the list as a whole; its order decides the world currency.
        this.currencies = currencies;
    }

    /** Club members play every real currency; the others play the world currency only. */
    @Override
    public List<CurrencyData> getPlayableCurrencies() {
        // Virtual currencies are never playable. For example, with currencies listed as [virtual
        // V, real A, real B], the world currency is A: a non-member gets [A] and a club member
        // gets [A, B]. The result is empty while no currencies are loaded.
        List<CurrencyData> playable = new ArrayList<>();
        int worldCurrencyId = getWorldCurrencyId();
        for (CurrencyData currency : currencies) {
            if (!CurrencyData.isVirtualCurrency(currency.getId())
                    && (userInClub || currency.getId() == worldCurrencyId)) {
                playable.add(currency);
            }
        }
        return playable;
    }

    @Override
    public CurrencyData getDefaultCurrency() {
        return defaultCurrency;
    }

    @Override
    public void setDefaultCurrency(CurrencyData currency) {
        // Not checked against the currency list.
        defaultCurrency = currency;
    }

    /** The first real currency the server lists; -1 while none is known. */
    @Override
    public int getWorldCurrencyId() {
        // Virtual currencies are skipped, so the first real entry wins regardless of its id.
        for (CurrencyData currency : currencies) {
            if (!CurrencyData.isVirtualCurrency(currency.getId())) {
                return currency.getId();
            }
        }
        return -1;
    }

    @Override
    public CurrencyData getCurrencyForId(int currencyId) {
        // Linear search returning the first match; null while currencies are not loaded.
        for (CurrencyData currency : currencies) {
            if (currency.getId() == currencyId) {
                return currency;
            }
        }
        return null;
    }

    /** A balance not reported yet starts at 0, so it can be set; null only without a currency. */
    @Override
    public CurrencyBalanceData getCashCurrencyBalance(CurrencyData currency) {
        // Calling it also stores a new zero entry, which then shows up in getCurrencyBalanceList.
        return balanceFor(currency, AccountType.CASH);
    }

    @Override
    public CurrencyBalanceData getPointsCurrencyBalance(CurrencyData currency) {
        return balanceFor(currency, AccountType.POINTS);
    }

    @Override
    public List<CurrencyBalanceData> getCurrencyBalanceList() {
        // The live list, not a copy; changes made by a caller change the stored balances.
        return balances;
    }

    /** The cash balance of the virtual currency; null while that currency is unknown. */
    @Override
    public CurrencyBalanceData getEmotikenBalance() {
        // Uses the first virtual currency in the list and, like the other balance getters, stores
        // a zero entry if none exists.
        for (CurrencyData currency : currencies) {
            if (CurrencyData.isVirtualCurrency(currency.getId())) {
                return balanceFor(currency, AccountType.CASH);
            }
        }
        return null;
    }

    /** Sets the balance of the currency and account; balances of unknown currencies are dropped. */
    @Override
    public void addBalance(AccountType accountType, PlayerBalanceData balance) {
        // The currency is looked up before the null check; a null account type is ignored. For
        // example, a cash balance of 150 for currency 7 with no entry yet creates (7, CASH) at 0
        // and then sets it to 150.
        CurrencyData currency = getCurrencyForId(balance.getCurrency());
        if (accountType == null || currency == null) {
            return;
        }
        balanceFor(currency, accountType).setValue(balance.getValue());
    }

    /**
     * Matches by currency id, not by object, so a newer CurrencyData with the same id reaches the
     * same entry. Returns null only when currency is null.
     */
    private CurrencyBalanceData balanceFor(CurrencyData currency, AccountType accountType) {
        if (currency == null) {
            return null;
        }
        for (CurrencyBalanceData balance : balances) {
            if (balance.getCurrencyId() == currency.getId() && balance.getType() == accountType) {
                return balance;
            }
        }
        CurrencyBalanceData balance = new CurrencyBalanceData(currency, accountType, 0);
        balances.add(balance);
        return balance;
    }

    @Override
    public PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId) {
        // Null until a status is saved for that currency; dropData clears them all.
        return playerLevelStatuses.get(currencyId);
    }

    @Override
    public void savePlayerLevelStatusForCurrency(int currencyId, PlayerLevelStatusData data) {
        playerLevelStatuses.put(currencyId, data);
    }

    // shop and gifts

    @Override
    public void setTickets(ArrayList<Ticket> tickets) {
        // Replaces the player's ticket list, which getTicketForId searches after the shop lists.
        this.tickets = tickets;
    }

    @Override
    public void setTicketsForCurrency(int currencyId, ArrayList<Ticket> tickets) {
        ticketsByCurrency.put(currencyId, tickets);
    }

    @Override
    public List<Ticket> getTickets() {
        return tickets;
    }

    /** The shop's tickets of the currency; null while they are not loaded. */
    @Override
    public List<Ticket> getTicketsForCurrency(int currencyId) {
        return ticketsByCurrency.get(currencyId);
    }

    /** Looks in the shop lists first, then in the player's tickets. */
    @Override
    public Ticket getTicketForId(int ticketId) {
        // Currencies are visited in HashMap order, which is not fixed, so an id present in two
        // currencies' lists can resolve to either one.
        for (List<Ticket> currencyTickets : ticketsByCurrency.values()) {
            Ticket ticket = findTicket(currencyTickets, ticketId);
            if (ticket != null) {
                return ticket;
            }
        }
        return findTicket(tickets, ticketId);
    }

    private static Ticket findTicket(List<Ticket> list, int ticketId) {
        for (Ticket ticket : list) {
            if (ticket.getId() == ticketId) {
                return ticket;
            }
        }
        return null;
    }

    @Override
    public void setCurrencyPackagesForCurrency(int currencyId, ArrayList<CurrencyPackage> currencyPackages) {
        currencyPackagesByCurrency.put(currencyId, currencyPackages);
    }

    /** The shop's currency packages of the currency; null while they are not loaded. */
    @Override
    public List<CurrencyPackage> getCurrencyPackagesForCurrency(int currencyId) {
        return currencyPackagesByCurrency.get(currencyId);
    }

    @Override
    public CurrencyPackage getCurrencyPackageForId(int packageId) {
        // Same HashMap order as the ticket search; null when no loaded package has the id.
        for (List<CurrencyPackage> packages : currencyPackagesByCurrency.values()) {
            for (CurrencyPackage currencyPackage : packages) {
                if (currencyPackage.getId() == packageId) {
                    return currencyPackage;
                }
            }
        }
        return null;
    }

    @Override
    public void setGifts(ArrayList<GiftData> gifts) {
        this.gifts = gifts;
    }

    @Override
    public List<GiftData> getGiftsForCurrency(int currencyId) {
        // A new list on each call, in the server's order; empty when the currency has no gifts.
        List<GiftData> currencyGifts = new ArrayList<>();
        for (GiftData gift : gifts) {
            if (gift.getCurrencyId() == currencyId) {
                currencyGifts.add(gift);
            }
        }
        return currencyGifts;
    }

    /** The first gift of the currency, or null. */
    @Override
    public GiftData getGiftForCurrency(int currencyId) {
        List<GiftData> currencyGifts = getGiftsForCurrency(currencyId);
        return currencyGifts.isEmpty() ? null : currencyGifts.get(0);
    }

    @Override
    public void setRAFBonuses(ArrayList<RAFBonusData> bonuses) {
        rafBonuses = bonuses;
    }

    @Override
    public List<RAFBonusData> getRAFBonusesForCurrency(int currencyId) {
        // A new list on each call, in the server's order; empty when none match.
        List<RAFBonusData> currencyBonuses = new ArrayList<>();
        for (RAFBonusData bonus : rafBonuses) {
            if (bonus.getCurrencyId() == currencyId) {
                currencyBonuses.add(bonus);
            }
        }
        return currencyBonuses;
    }

    @Override
    public void setEmotikenPackages(ArrayList<EmotikenPackageData> packages) {
        emotikenPackages = packages;
    }

    @Override
    public ArrayList<EmotikenPackageData> getAllEmotikenPackages() {
        // The stored list itself, not a copy.
        return emotikenPackages;
    }

    @Override
    public void setTextEmoticons(List<EmoticonInfoData> emoticons) {
        textEmoticons = emoticons;
    }

    @Override
    public void setGifEmoticons(List<EmoticonInfoData> emoticons) {
        gifEmoticons = emoticons;
    }

    @Override
    public EmoticonInfoData getEmoticonById(int emoticonId) {
        // The text list is searched first, so an id present in both lists gives the text emoticon.
        EmoticonInfoData emoticon = findEmoticon(textEmoticons, emoticonId);
        return emoticon != null ? emoticon : findEmoticon(gifEmoticons, emoticonId);
    }

    @Override
    public List<EmoticonInfoData> getMyEmoticons() {
        // All text emoticons come first, then the unlocked gifs in gif-list order. The unlocked
        // ids survive setGifEmoticons, so a new gif list keeps earlier unlocks by id.
        List<EmoticonInfoData> emoticons = new ArrayList<>(textEmoticons);
        for (EmoticonInfoData emoticon : gifEmoticons) {
            if (unlockedEmoticonIds.contains(emoticon.getId())) {
                emoticons.add(emoticon);
            }
        }
        return emoticons;
    }

    private static EmoticonInfoData findEmoticon(List<EmoticonInfoData> emoticons, int emoticonId) {
        for (EmoticonInfoData emoticon : emoticons) {
            if (emoticon.getId() == emoticonId) {
                return emoticon;
            }
        }
        return null;
    }

    @Override
    public void setEmoticonUnlocked(int emoticonId) {
        // A set, so unlocking the same id twice has no further effect.
        unlockedEmoticonIds.add(emoticonId);
    }

    @Override
    public void saveJackpotsInfo(ArrayList<JackpotInfo> jackpotsInfo) {
        // Cleared first, so jackpots missing from the new list are dropped; with duplicate ids the
        // last one wins.
        jackpots.clear();
        for (JackpotInfo jackpot : jackpotsInfo) {
            jackpots.put(jackpot.getId(), jackpot);
        }
    }

    @Override
    public JackpotInfo getJackpotInfoById(int jackpotId) {
        return jackpots.get(jackpotId);
    }

    @Override
    public void setJackpotWonData(JackpotWonData data) {
        // Ignored when the jackpot's table is not open.
        TableData tableData = tables.get(data.getIdTable());
        if (tableData != null) {
            tableData.setJackpotWonData(data);
        }
    }

    // lobby and misc

    /** Made empty on first use, so it can be changed and stored back. */
    @Override
    public Filters getFilters(TableType tableType) {
        // One Filters object per table type, which callers change in place.
        Filters typeFilters = filters.get(tableType.getValue());
        if (typeFilters == null) {
            typeFilters = new Filters();
            filters.put(tableType.getValue(), typeFilters);
        }
        return typeFilters;
    }

    @Override
    public Map<Integer, Filters> getFilters() {
        // The live map, not a copy.
        return filters;
    }

    @Override
    public void setFilters(Filters typeFilters, TableType tableType) {
        // Replaces the type's filters; getFilters then returns this object.
        filters.put(tableType.getValue(), typeFilters);
    }

    @Override
    public PlayNowFilters getPlayNowFilters() {
        return playNowFilters;
    }

    @Override
    public void setPlayNowFilters(PlayNowFilters filters) {
        // dropData replaces it with a new default object.
        playNowFilters = filters;
    }

    @Override
    public void setWithdrawGateways(ArrayList<PaymentGatewayData> gateways) {
        withdrawGateways = gateways;
    }

    @Override
    public void setDepositGateways(ArrayList<PaymentGatewayData> gateways) {
        depositGateways = gateways;
    }

    @Override
    public ArrayList<PaymentGatewayData> getWithdrawGateways() {
        return withdrawGateways;
    }

    @Override
    public ArrayList<PaymentGatewayData> getDepositGateways() {
        return depositGateways;
    }

    @Override
    public void setCasinosInfoData(ArrayList<CasinoInfoData> casinos) {
        this.casinos = casinos;
    }

    @Override
    public ArrayList<CasinoInfoData> getCasinosInfo() {
        return casinos;
    }

    @Override
    public void setStatsPlayerOnlineData(StatsPlayerOnlineData data) {
        statsPlayerOnlineData = data;
    }

    @Override
    public StatsPlayerOnlineData getPlayerOnline() {
        return statsPlayerOnlineData;
    }

    @Override
    public List<ChatData> getLobbyChatMessages() {
        return lobbyChatMessages;
    }

    @Override
    public void addLobbyChatMessage(ChatData chatData) {
        // Created on the first message, so getLobbyChatMessages stays null until one arrives.
        if (lobbyChatMessages == null) {
            lobbyChatMessages = new ArrayList<>();
        }
        lobbyChatMessages.add(chatData);
    }

    @Override
    public boolean isUserInClub() {
        return userInClub;
    }

    @Override
    public void setUserIsInClub(boolean userIsInClub) {
        // Changes the result of getPlayableCurrencies at once; dropData sets it back to false.
        userInClub = userIsInClub;
    }

    @Override
    public boolean isExternalAlignmentActive() {
        return externalAlignmentActive;
    }

    @Override
    public void setExternalAlignmentActive(boolean active) {
        externalAlignmentActive = active;
    }

    @Override
    public HandReplayData getHandReplayData() {
        return handReplayData;
    }

    @Override
    public void setHandReplayData(HandReplayData data) {
        handReplayData = data;
    }

    @Override
    public AntiBotQuestionData getAntiBotQuestionData() {
        return antiBotQuestionData;
    }

    @Override
    public void setAntiBotQuestionData(AntiBotQuestionData data) {
        antiBotQuestionData = data;
    }
}
