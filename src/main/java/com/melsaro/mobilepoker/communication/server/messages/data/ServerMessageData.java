/*
 * Carries the fields of a message sent from the server, which Jackson fills from JSON. msgType
 * tells which of the generic slots are in use, so value, value2, value3, text, text2 and values
 * mean different things for different message types. Besides those slots it holds table,
 * tournament and player ids, several card lists, pot data, player data, an error code and catalog
 * lists such as tickets and currency packages. The copy constructor duplicates list containers and
 * rebuilds nested objects, while two lists stay shared with the source.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for messages data that server send to the client.
 */
public class ServerMessageData extends BaseObject {

    /**
     * Date is kept as the raw string from the JSON; nothing here parses it.
     */
    @JsonProperty("Date")
    private String date;
    @JsonProperty("MsgTypeLog")
    private String msgTypeLog;

    /**
     * Selects the meaning of the generic value, text and list slots; the copy constructor carries
     * it over unchanged.
     */
    @JsonProperty("MsgType")
    private int msgType;

    @JsonProperty("Value")
    private long value;

    /**
     * Explicitly zero, the same as the long default, so an omitted Value2 or Value3 reads as 0.
     */
    @JsonProperty("Value2")
    private long value2 = 0;

    @JsonProperty("Value3")
    private long value3 = 0;

    @JsonProperty("IdPlayer")
    private int idPlayer;

    @JsonProperty("Text")
    private String text;

    @JsonProperty("Text2")
    private String text2;

    /**
     * Holds several numbers when a single Value slot is not enough; it is null when the key is
     * absent.
     */
    @JsonProperty("Values")
    private List<Long> values;

    @JsonProperty("Info")
    private TableInformationData tableInformation;

    @JsonProperty("IdTable")
    private int idTable;

    /**
     * Cards and AllCards are separate keys and separate lists, so one can be present without the
     * other.
     */
    @JsonProperty("Cards")
    private List<CardData> cardDataList;

    @JsonProperty("AllCards")
    private List<CardData> allCardDataList;

    @JsonProperty("CommunityCardsR2T1")
    private List<CardData> communityCardsR2T1;

    @JsonProperty("CommunityCardsR2T2")
    private List<CardData> communityCardsR2T2;

    /**
     * Pots is a list of detailed pot entries, while Pot below is a single PotData object; the two
     * are independent fields.
     */
    @JsonProperty("Pots")
    private List<PotDetailData> potDetailsList;

    @JsonProperty("Pot")
    private PotData potData;

    // add player data
    @JsonProperty("PlayerData")
    private PlayerData playerData;

    // error code
    @JsonProperty("ErrorCode")
    private int errorCode;

    @JsonProperty("IdTournament")
    private int idTournament;

    @JsonProperty("IsPrivate")
    private boolean isPrivate;

    /**
     * Defaults to true, so isForceUpdate returns true unless the JSON or a setter supplies false.
     */
    @JsonProperty("ForceUpdate")
    private boolean forceUpdate = true;

    /**
     * The four list fields from here down have getters but no setters, so apart from the copy
     * constructor only Jackson, through the field annotations, fills them.
     */
    @JsonProperty("EmoticensPackages")
    private List<EmotikenPackageData> emotikenPackages;

    @JsonProperty("JackPotWinnersTable")
    private List<JackpotWinnerData> jackpotWinners;

    @JsonProperty("Tickets")
    private List<Ticket> tickets;

    @JsonProperty("CurrencyPackages")
    private List<CurrencyPackage> currencyPackages;

    /**
     * Constructs empty server message data.
     */

    public ServerMessageData() {}

    /**
     * Constructs a copy of the given server message data.
     */
    public ServerMessageData(ServerMessageData msg) {
        // msg must be non-null, because every field is read from it. The superclass part comes
        // from its no-arg constructor, not from msg.
        super();
        this.date = msg.date;
        this.msgTypeLog = msg.msgTypeLog;
        this.isPrivate = msg.isPrivate;
        this.msgType = msg.msgType;
        this.value = msg.value;
        this.value2 = msg.value2;
        this.value3 = msg.value3;
        this.text = msg.text;
        this.text2 = msg.text2;
        this.idPlayer = msg.idPlayer;
        this.idTable = msg.idTable;
        this.idTournament = msg.idTournament;
        // new ArrayList copies the list container, so adding to or removing from the copy leaves
        // msg untouched, but the element objects themselves are shared.
        this.values = msg.values == null ? null : new ArrayList<>(msg.values);
        // Nested objects are rebuilt through their own copy constructors; a null stays null.
        this.tableInformation = msg.tableInformation == null ? null : new TableInformationData(msg.tableInformation);
        this.cardDataList = msg.cardDataList == null ? null : new ArrayList<>(msg.cardDataList);
        this.allCardDataList = msg.allCardDataList == null ? null : new ArrayList<>(msg.allCardDataList);
        this.communityCardsR2T1 = msg.communityCardsR2T1 == null ? null : new ArrayList<>(msg.communityCardsR2T1);
        this.communityCardsR2T2 = msg.communityCardsR2T2 == null ? null : new ArrayList<>(msg.communityCardsR2T2);
        this.potDetailsList = msg.potDetailsList == null ? null : new ArrayList<>(msg.potDetailsList);
        // Pot and player data also go through their copy constructors, so each copy gets its own
        // instances.
        this.potData = msg.potData == null ? null : new PotData(msg.potData);
        this.playerData = msg.playerData == null ? null : new PlayerData(msg.playerData);
        this.errorCode = msg.errorCode;
        // Copies the source value, so a copy of a message holding false keeps false rather than
        // the field's true default.
        this.forceUpdate = msg.forceUpdate;
        // Tickets and currency packages are assigned by reference, so this copy and msg share the
        // same list instances.
        this.tickets = msg.tickets;
        this.currencyPackages = msg.currencyPackages;
        // Emoticon packages and jackpot winners get new list containers, unlike tickets and
        // currency packages just above.
        this.emotikenPackages = msg.emotikenPackages == null ? null : new ArrayList<>(msg.emotikenPackages);
        this.jackpotWinners = msg.jackpotWinners == null ? null : new ArrayList<>(msg.jackpotWinners);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PotData getPotData() {
        return potData;
    }

    public void setPotData(PotData potData) {
        this.potData = potData;
    }

    public String getMsgTypeLog() {
        return msgTypeLog;
    }

    public void setMsgTypeLog(String msgTypeLog) {
        this.msgTypeLog = msgTypeLog;
    }

    /**
     * @return isPrivate
     */
    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * @param isPrivate
     */
    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * @return message type
     */
    public int getMsgType() {
        return msgType;
    }

    /**
     * Sets message type.
     * 
     * @param msgType message type
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * @return value
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets value.
     * 
     * @param value value
     */
    public void setValue(long value) {
        this.value = value;
    }

    /**
     * @return second value
     */
    public long getValue2() {
        return value2;
    }

    /**
     * @param value2
     */
    public void setValue2(long value2) {
        this.value2 = value2;
    }

    /**
     * @return third value
     */
    public long getValue3() {
        return value3;
    }

    /**
     * @param value3
     */
    public void setValue3(long value3) {
        this.value3 = value3;
    }

    /**
     * @return message text
     */
    public String getText() {
        return text;
    }

    /**
     * Sets message text.
     * 
     * @param text message text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return message text
     */
    public String getText2() {
        return text2;
    }

    /**
     * Sets message text.
     * 
     * @param text2 message text2
     */
    public void setText2(String text2) {
        this.text2 = text2;
    }

    /**
     * @return player id
     */
    public int getIdPlayer() {
        return idPlayer;
    }

    /**
     * Sets player id.
     * 
     * @param idPlayer player id
     */
    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    /**
     * @return list of values
     */
    public List<Long> getValues() {
        // Returns the stored list itself, not a copy, so changes made through it show in this
        // message.
        return values;
    }

    /**
     * Sets list of values.
     * 
     * @param values list of values
     */
    public void setValues(List<Long> values) {
        this.values = values;
    }

    /**
     * @return table info data
     */
    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    /**
     * @param tableInformation new info
     */
    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    /**
     * @return idTable
     */
    public int getIdTable() {
        return idTable;
    }

    /**
     * @param idTable
     */
    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    /**
     * @return idTournament
     */
    public int getIdTournament() {
        return idTournament;
    }

    /**
     * Sets idTournament.
     * 
     * @param idTournament id to set
     */
    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    /**
     * @return cards
     */
    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    /**
     * @return the allCardDataList
     */
    public List<CardData> getAllCardDataList() {
        return allCardDataList;
    }

    /**
     * @param cardDataList
     */
    public void setCardDataList(List<CardData> cardDataList) {
        // Stores the given list as is, without copying.
        this.cardDataList = cardDataList;
    }

    /**
     * @param allCardDataList the allCardDataList to set
     */
    public void setAllCardDataList(List<CardData> allCardDataList) {
        this.allCardDataList = allCardDataList;
    }

    /**
     * @return the communityCardsR2T1
     */
    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    /**
     * @param communityCardsR2T1 the communityCardsR2T1 to set
     */
    public void setCommunityCardsR2T1(List<CardData> communityCardsR2T1) {
        this.communityCardsR2T1 = communityCardsR2T1;
    }

    /**
     * @return the communityCardsR2T2
     */
    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    /**
     * @param communityCardsR2T2 the communityCardsR2T2 to set
     */
    public void setCommunityCardsR2T2(List<CardData> communityCardsR2T2) {
        this.communityCardsR2T2 = communityCardsR2T2;
    }

    /**
     * @return player data
     */
    public PlayerData getPlayerData() {
        return playerData;
    }

    /**
     * Sets player data.
     * 
     * @param playerData
     */
    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    /**
     * @return error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Sets error code.
     * 
     * @param errorCode to set
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return detailed pots
     */
    public List<PotDetailData> getPotDetailsList() {
        return potDetailsList;
    }

    /**
     * @param potDetailsList
     */
    public void setPotDetailsList(List<PotDetailData> potDetailsList) {
        this.potDetailsList = potDetailsList;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Returns the stored list, which is null when the key was absent from the JSON.
     */
    public List<EmotikenPackageData> getEmotikenPackages() {
        return emotikenPackages;
    }

    /**
     * Like the other list getters, returns the stored list or null, never an empty default.
     */
    public List<JackpotWinnerData> getJackpotWinners() {
        return jackpotWinners;
    }

    /**
     * The same list instance may be shared with copies made by the copy constructor.
     */
    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Shared with any copy made from this message, as the tickets list is.
     */
    public List<CurrencyPackage> getCurrencyPackages() {
        return currencyPackages;
    }

}
