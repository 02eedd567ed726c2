/*
 * Holds what the client knows about one open table and keeps it in step with server messages. The
 * table information object is either replaced by setTableInformation or edited in place by
 * parseHandStartData, the turn data is partly cleared at hand end, and the player lookups scan the
 * seat list on each call. The turn timer is a controller given at construction; its start calls
 * take the table id and the current player from this object, so the turn data must be set first.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplaySummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.service.UpdatePlayerTimeController;

import java.util.ArrayList;
import java.util.List;

/**
 * The client-side state of one open table: the server's table information, its lobby summary,
 * the current turn and the per-hand and per-table extras. It owns the table's turn timer.
 */
public class TableData {

    /** The id of the table that plays a hand replay. */
    private static final int HAND_REPLAY_TABLE_ID = -11;

    /**
     * Must be non-null for the timer methods; it receives this table's id and the current turn's
     * player id.
     */
    private final UpdatePlayerTimeController updatePlayerTimeController;
    private final CurrencyData currencyData;

    private TableInformationData tableInformation;
    private TableSummariesData<?> tableSummariesData;
    private PlayerTurnChangeData playerTurnChangeData = new PlayerTurnChangeData();
    /**
     * Built from an empty server message so there is a tip status before the server sends one.
     */
    private DealerTipStatusData dealerTipStatusData = DealerTipStatusData.getInstance(new ServerMessageData());
    private MixVariantTableData mixVariantTableData;
    private DealerData dealerData;
    private long potDonation;

    private long raiseBet;
    private long checkCallBet;
    private boolean userPressedBigBlind;

    private HandStrengthData handStrengthData;
    private HandStrengthData secondHandStrengthData;
    private AskPlayerRebuyData playerRebuyData;
    private int spinNGoMultiplier = -1;
    private List<Long> possibleMultipliers;
    private boolean straddleOn;
    private int buyChipsTime;
    private JackpotWonData jackpotWonData;
    private boolean rabbitHuntingActive;

    private boolean chatButtonVisible;
    private final List<ChatData> chatHistory = new ArrayList<>();
    private int emoticonCount;
    private long globalEmoticonTimestamp;
    private long myEmoticonTimestamp;

    public TableData(int tableId, TableSummariesData<?> tableSummariesData, CurrencyData currencyData,
                     UpdatePlayerTimeController updatePlayerTimeController) {
        this.tableSummariesData = tableSummariesData;
        // The currency is adapted once, by whether the summary is a tournament; a later
        // setTableSummariesData does not redo this. A null currency stays null.
        this.currencyData = currencyData == null ? null : currencyData.forTable(tableSummariesData instanceof TournamentSummaries);
        this.updatePlayerTimeController = updatePlayerTimeController;
        // A placeholder holding only the id, so id checks and player lookups work before the
        // server's information arrives; setTableInformation replaces it, id included.
        tableInformation = new TableInformationData();
        tableInformation.setId(tableId);
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    public TableSummariesData<?> getTableSummariesData() {
        return tableSummariesData;
    }

    public void setTableSummariesData(TableSummariesData<?> tableSummariesData) {
        this.tableSummariesData = tableSummariesData;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public PlayerTurnChangeData getPlayerTurnChangeData() {
        return playerTurnChangeData;
    }

    public void setPlayerTurnChangeData(PlayerTurnChangeData playerTurnChangeData) {
        this.playerTurnChangeData = playerTurnChangeData;
    }

    public int getVariant() {
        // Requires a table summary; there is no null check here.
        return tableSummariesData.getVariant();
    }

    /** The seated player with this id, or null; the player list is indexed by seat and has gaps. */
    public PlayerData getPlayer(int id) {
        // Linear scan over the seats; null seats are skipped and the first id match wins.
        List<PlayerData> players = tableInformation.getPlayers();
        if (players == null) {
            return null;
        }
        for (PlayerData player : players) {
            if (player != null && player.getId() == id) {
                return player;
            }
        }
        return null;
    }

    public PlayerData getMyData() {
        // Null while the id in the turn data matches no seated player.
        return getPlayer(getMyId());
    }

    public int getMyId() {
        return playerTurnChangeData.getMyId();
    }

    public boolean isTournament() {
        return tableSummariesData instanceof TournamentSummaries;
    }

    public boolean isHandReplay() {
        // Either the replay table id or a replay summary marks a replay.
        return tableInformation.getId() == HAND_REPLAY_TABLE_ID
                || tableSummariesData instanceof HandReplaySummariesData;
    }

    public boolean isHandReplayOfTournament() {
        // A replay belongs to a tournament when its tournament id is positive.
        return isHandReplay() && tableInformation.getIdTournament() > 0;
    }

    public boolean isRingOrPlayNow() {
        int type = tableSummariesData.getType();
        // The summary's numeric type is compared with the numeric values of the two enum
        // constants.
        return type == TableType.RING.getValue() || type == TableType.PLAY_NOW.getValue();
    }

    public long getRaiseBet() {
        return raiseBet;
    }

    public void setRaiseBet(long raiseBet) {
        this.raiseBet = raiseBet;
    }

    public long getCheckCallBet() {
        return checkCallBet;
    }

    public void setCheckCallBet(long checkCallBet) {
        this.checkCallBet = checkCallBet;
    }

    public boolean didUserPressBigBlind() {
        return userPressedBigBlind;
    }

    public void userPressedBigBlind() {
        userPressedBigBlind = true;
    }

    /** Offers paying the big blind again. */
    public void showBigBlind() {
        // Clearing the flag is all it does here.
        userPressedBigBlind = false;
    }

    /**
     * Starts a new hand: the hand number moves to the previous one, and the folds, bids and cards
     * of the last hand are cleared. The same hand given twice changes nothing more.
     */
    public void parseHandStartData(HandStartData handStartData) {
        // Example: hand 41, then a start for 42 gives previous 41 and current 42; a second start
        // for 42 leaves previous at 41.
        if (tableInformation.getHandNumber() != handStartData.getIdHand()) {
            tableInformation.setPreviousHandNumber(tableInformation.getHandNumber());
            tableInformation.setHandNumber(handStartData.getIdHand());
        }
        // The shared board becomes an empty list while the run-twice boards become null; the card
        // views treat both as no cards.
        tableInformation.setPublicCards(new ArrayList<>());
        tableInformation.setCommunityCardsR2T1(null);
        tableInformation.setCommunityCardsR2T2(null);
        List<PlayerData> players = tableInformation.getPlayers();
        if (players == null) {
            return;
        }
        // Seated players lose last hand's fold, bids and cards and keep everything else.
        for (PlayerData player : players) {
            if (player != null) {
                player.setHasFold(false);
                player.setMoneyBid(0);
                player.setMoneyBidTotal(0);
                player.setCardDatas(null);
            }
        }
    }

    /**
     * Ends the hand: the bets chosen in the controls and any pre-selected action are dropped.
     * It runs twice for one hand end and gives the same state both times.
     */
    public void parseHandEndData(EndOfHandData endOfHandData) {
        raiseBet = 0;
        checkCallBet = 0;
        // The turn data is changed in place, so any holder of the same object sees the cleared
        // pre-action.
        playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
        playerTurnChangeData.setPreActionMoneyBalance(0);
    }

    public void setDealerData(DealerData dealerData) {
        this.dealerData = dealerData;
    }

    public void setPotDonation(long potDonation) {
        this.potDonation = potDonation;
    }

    public void setMixVariantTableData(MixVariantTableData mixVariantTableData) {
        this.mixVariantTableData = mixVariantTableData;
    }

    /** Counts down the current player's normal turn. */
    public void startUpdatePlayerTime() {
        // Uses the current turn's player id, so setPlayerTurnChangeData must come first for a new
        // turn; the summary's fast flag is passed instead of a duration.
        updatePlayerTimeController.start(tableInformation.getId(), playerTurnChangeData.getIdPlayer(),
                tableSummariesData.isFast());
    }

    /** Counts down the current player's time bank. */
    public void startUpdatePlayerTime(long millis) {
        // Passes an explicit duration in milliseconds instead of the fast flag.
        updatePlayerTimeController.start(tableInformation.getId(), playerTurnChangeData.getIdPlayer(), millis);
    }

    public void stopUpdatePlayerTime() {
        // No table id is passed, so this stops whatever countdown the controller is running.
        updatePlayerTimeController.stop();
    }

    public HandStrengthData getHandStrengthData() {
        return handStrengthData;
    }

    public void setHandStrengthData(HandStrengthData handStrengthData) {
        this.handStrengthData = handStrengthData;
    }

    public HandStrengthData getSecondHandStrengthData() {
        return secondHandStrengthData;
    }

    public void setSecondHandStrengthData(HandStrengthData secondHandStrengthData) {
        this.secondHandStrengthData = secondHandStrengthData;
    }

    public AskPlayerRebuyData getPlayerRebuyData() {
        return playerRebuyData;
    }

    public void setPlayerRebuyData(AskPlayerRebuyData playerRebuyData) {
        this.playerRebuyData = playerRebuyData;
    }

    /** -1 while no spin-n-go multiplier is pending. */
    public int getSpinNGoMultiplier() {
        return spinNGoMultiplier;
    }

    public void setSpinNGoMultiplier(int spinNGoMultiplier) {
        this.spinNGoMultiplier = spinNGoMultiplier;
    }

    public List<Long> getPossibleMultipliers() {
        return possibleMultipliers;
    }

    public void setPossibleMultipliers(List<Long> possibleMultipliers) {
        this.possibleMultipliers = possibleMultipliers;
    }

    /** Straddle commands are offered at a straddle table where the player is seated. */
    public boolean shouldShowStraddleCommands() {
        // A null summary or a user who is not seated both give false.
        return tableSummariesData != null && tableSummariesData.isStraddle() && getMyData() != null;
    }

    public boolean isStraddleOn() {
        return straddleOn;
    }

    public void setStraddleOn(boolean straddleOn) {
        this.straddleOn = straddleOn;
    }

    public int getBuyChipsTime() {
        return buyChipsTime;
    }

    public void setBuyChipsTime(int buyChipsTime) {
        this.buyChipsTime = buyChipsTime;
    }

    public DealerTipStatusData getDealerTipStatusData() {
        return dealerTipStatusData;
    }

    public void setDealerTipStatusData(DealerTipStatusData dealerTipStatusData) {
        this.dealerTipStatusData = dealerTipStatusData;
    }

    public JackpotWonData getJackpotWonData() {
        return jackpotWonData;
    }

    public void setJackpotWonData(JackpotWonData jackpotWonData) {
        this.jackpotWonData = jackpotWonData;
    }

    public boolean isRabbitHuntingActive() {
        return rabbitHuntingActive;
    }

    public void setRabbitHuntingActive(boolean rabbitHuntingActive) {
        this.rabbitHuntingActive = rabbitHuntingActive;
    }

    public void showChatButton() {
        chatButtonVisible = true;
    }

    public void hideChatButton() {
        chatButtonVisible = false;
    }

    public void addChatToHistory(ChatData chatData) {
        // Messages are appended in the order they arrive.
        chatHistory.add(chatData);
    }

    public int getEmoticonCount() {
        return emoticonCount;
    }

    public void setEmoticonCount(int emoticonCount) {
        this.emoticonCount = emoticonCount;
    }

    public long getGlobalEmoticonTimestamp() {
        return globalEmoticonTimestamp;
    }

    public void setGlobalEmoticonTimestamp(long globalEmoticonTimestamp) {
        this.globalEmoticonTimestamp = globalEmoticonTimestamp;
    }

    public long getMyEmoticonTimestamp() {
        return myEmoticonTimestamp;
    }

    public void setMyEmoticonTimestamp(long myEmoticonTimestamp) {
        this.myEmoticonTimestamp = myEmoticonTimestamp;
    }
}
