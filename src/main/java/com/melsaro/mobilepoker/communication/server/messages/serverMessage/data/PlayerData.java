/*
 * Holds one seated player as read from JSON through the annotated fields, plus three client-only
 * fields that carry no JSON name. The copy constructor copies every field, so scalar fields of a
 * copy can be edited without touching the source. The card list stays shared between copy and
 * source. Id, nick, allIn, playing, sitOut and nbRebuy have getters but no setters, while bounty
 * and bountyEarned have setters but no getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One seated player of a table: seat, status, money and cards.
 */
public class PlayerData implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Nick")
    private String nick;

    /**
     * The seat index; the table's player list is indexed by it.
     */
    @JsonProperty("Rank")
    private int rank;

    /**
     * A PlayerStatus value.
     */
    @JsonProperty("Status")
    private int status;

    @JsonProperty("Money")
    private long money;

    /**
     * MoneyBid and MoneyBidTotal are separate JSON fields with independent setters, and nothing
     * here keeps one in step with the other.
     */
    @JsonProperty("MoneyBid")
    private long moneyBid;

    @JsonProperty("MoneyBidTotal")
    private long moneyBidTotal;

    /**
     * Jackson fills this from the Cards array. When the array is absent the field stays null.
     */
    @JsonProperty("Cards")
    private List<CardData> cardDatas;

    /**
     * The fold flag is separate from status, and setHasFold changes only this flag.
     */
    @JsonProperty("HasFold")
    private boolean hasFold;

    /**
     * AllIn, playing and sitOut have no setters, so only a JSON read or the copy constructor sets
     * them.
     */
    @JsonProperty("IsAllIn")
    private boolean allIn;

    @JsonProperty("IsPlaying")
    private boolean playing;

    @JsonProperty("IsSitOut")
    private boolean sitOut;

    @JsonProperty("NbRebuy")
    private int nbRebuy;

    /**
     * Unlike most JSON fields, the mute flag has a setter, so client code can change it locally.
     */
    @JsonProperty("IsMuted")
    private boolean muted;

    /**
     * Both bounty fields can be set but have no getter in this class.
     */
    @JsonProperty("Bounty")
    private long bounty;

    @JsonProperty("BountyEarned")
    private long bountyEarned;

    /**
     * These three fields have no JsonProperty name and default to false and 0 until client code
     * sets them.
     */
    private boolean alreadyPlayedInThisRound;
    private boolean rock;
    private int cardsReplaced;

    /**
     * Jackson needs this no-argument constructor to create the object before filling its fields.
     */
    public PlayerData() {
    }

    /**
     * The copy shares the card list with the source.
     */
    public PlayerData(PlayerData data) {
        this.id = data.id;
        this.nick = data.nick;
        this.rank = data.rank;
        this.status = data.status;
        this.money = data.money;
        this.moneyBid = data.moneyBid;
        this.moneyBidTotal = data.moneyBidTotal;
        // Only the reference is copied. Adding or removing cards, or changing a card's flags,
        // through either object shows in both.
        this.cardDatas = data.cardDatas;
        this.hasFold = data.hasFold;
        this.allIn = data.allIn;
        this.playing = data.playing;
        this.sitOut = data.sitOut;
        this.nbRebuy = data.nbRebuy;
        this.muted = data.muted;
        this.bounty = data.bounty;
        this.bountyEarned = data.bountyEarned;
        // The client-only fields are copied too, so the copy keeps the source's round state.
        this.alreadyPlayedInThisRound = data.alreadyPlayedInThisRound;
        this.rock = data.rock;
        this.cardsReplaced = data.cardsReplaced;
    }

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public int getRank() {
        return rank;
    }

    /**
     * The table's player list is indexed by rank, so a caller that changes it must also move the
     * entry in that list.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes a raw PlayerStatus code, and no check is made that it matches a defined value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getMoneyBid() {
        return moneyBid;
    }

    public void setMoneyBid(long moneyBid) {
        this.moneyBid = moneyBid;
    }

    public long getMoneyBidTotal() {
        return moneyBidTotal;
    }

    public void setMoneyBidTotal(long moneyBidTotal) {
        this.moneyBidTotal = moneyBidTotal;
    }

    /**
     * May be null.
     */
    public List<CardData> getCardDatas() {
        return cardDatas;
    }

    /**
     * Passing null is allowed, and getCardDatas then returns null.
     */
    public void setCardDatas(List<CardData> cardDatas) {
        this.cardDatas = cardDatas;
    }

    public boolean isHasFold() {
        return hasFold;
    }

    public void setHasFold(boolean hasFold) {
        this.hasFold = hasFold;
    }

    public boolean isAllIn() {
        return allIn;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSitOut() {
        return sitOut;
    }

    public int getNbRebuy() {
        return nbRebuy;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setBounty(long bounty) {
        this.bounty = bounty;
    }

    public void setBountyEarned(long bountyEarned) {
        this.bountyEarned = bountyEarned;
    }

    /**
     * Nothing in this class clears this flag between rounds, so callers must reset it themselves.
     */
    public boolean hasAlreadyPlayedInThisRound() {
        return alreadyPlayedInThisRound;
    }

    public void setAlreadyPlayedInThisRound(boolean alreadyPlayedInThisRound) {
        this.alreadyPlayedInThisRound = alreadyPlayedInThisRound;
    }

    public boolean isRock() {
        return rock;
    }

    public void setRock(boolean rock) {
        this.rock = rock;
    }

    public int getCardsReplaced() {
        return cardsReplaced;
    }

    /**
     * Any count is stored as given, with no check against the number of cards held.
     */
    public void setCardsReplaced(int cardsReplaced) {
        this.cardsReplaced = cardsReplaced;
    }
}
