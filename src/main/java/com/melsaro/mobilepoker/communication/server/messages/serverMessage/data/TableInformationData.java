/*
 * Holds one snapshot of a poker table's state, with Jackson mapping each annotated field to the
 * capitalised JSON key above it. The copy constructor builds a second snapshot whose lists are new
 * ArrayLists holding the same element objects, so the copy's list changes stay separate but card
 * objects and their new-card flags are shared. The two community card lists each get a collector
 * for cards flagged as new and a reset that clears those flags. Calling a collector and then its
 * reset hands out each new card once.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableInformationData extends BaseObject implements Serializable {

    /**
     * Starts at -1 and, unlike the fields below, has no JsonProperty; only its setter and the copy
     * constructor change it.
     */
    private int previousHandNumber = -1;


    /**
     * Each JsonProperty fixes the key used on the wire, so a field may be renamed, but the quoted
     * key must match the JSON exactly.
     */
    @JsonProperty("Id")
    private int id;
    @JsonProperty("Players")
    private List<PlayerData> players;
    @JsonProperty("PublicCards")
    private List<CardData> publicCards;
    @JsonProperty("Status")
    private int status;
    @JsonProperty("HandNumber")
    private int handNumber;
    @JsonProperty("IdTournament")
    private int idTournament = -1; //-1 is the default - java does not support null value for int type
    @JsonProperty("CurrentPlayerTurn")
    private int currentPlayerTurn;
    @JsonProperty("MinimunBid")
    private long minimunBid;
    @JsonProperty("MinimunRaise")
    private long minimunRaise;
    @JsonProperty("MaximumBid")
    private long maximumBid;
    @JsonProperty("PotBet")
    private long potBet;
    @JsonProperty("HighestBet")
    private long highestBet;
    @JsonProperty("IdPlayersWaiting")
    private List<Integer> idPlayersWaiting;
    @JsonProperty("PauseUntil")
    private long pauseUntil;
    @JsonProperty("CommunityCardsR2T1")
    private List<CardData> communityCardsR2T1;
    @JsonProperty("CommunityCardsR2T2")
    private List<CardData> communityCardsR2T2;
    @JsonProperty("BlindLevel")
    private long blindLevel;
    @JsonProperty("SmallBlind")
    private long smallBlind;
    @JsonProperty("PotsDetails")
    private List<PotDetailData> potDetail;
    @JsonProperty("Ante")
    private long ante;
    @JsonProperty("BountyPotRing")
    private long ringBounty;
    @JsonProperty("JackPotPrize")
    private long jackPotPrize;


    /**
     * Leaves every list null and every number at its default until setters or Jackson fill them,
     * with idTournament and previousHandNumber at -1.
     */
    public TableInformationData() {

    }

    /**
     * Requires a source whose players, publicCards and potDetail are non-null, since new ArrayList
     * of null throws NullPointerException; the other three lists may be null.
     */
    public TableInformationData(TableInformationData data) {
        this.previousHandNumber = data.previousHandNumber;
        this.handNumber = data.handNumber;
        this.id = data.id;
        this.idTournament = data.idTournament;
        // Copies only the list, so both snapshots hold the same PlayerData objects; a change to a
        // player is seen through both.
        this.players = new ArrayList<>(data.players);
        this.currentPlayerTurn = data.currentPlayerTurn;
        this.publicCards = new ArrayList<>(data.publicCards);
        this.potDetail = new ArrayList<>(data.potDetail);
        this.status = data.status;
        this.minimunBid = data.minimunBid;
        this.minimunRaise = data.minimunRaise;
        this.maximumBid = data.maximumBid;
        this.potBet = data.potBet;
        this.highestBet = data.highestBet;
        // A null list stays null in the copy rather than becoming empty, so readers of the copy
        // still see absent and empty as different.
        this.idPlayersWaiting = data.idPlayersWaiting == null ? null : new ArrayList<>(data.idPlayersWaiting);
        this.pauseUntil = data.pauseUntil;
        this.communityCardsR2T1 = data.communityCardsR2T1 == null ? null : new ArrayList<>(data.communityCardsR2T1);
        this.communityCardsR2T2 = data.communityCardsR2T2 == null ? null : new ArrayList<>(data.communityCardsR2T2);
        this.blindLevel = data.blindLevel;
        this.smallBlind = data.smallBlind;
        this.ante = data.ante;
        this.ringBounty = data.ringBounty;
        this.jackPotPrize = data.jackPotPrize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PlayerData> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayerData> players) {
        this.players = players;
    }

    public List<CardData> getPublicCards() {
        return publicCards;
    }

    public void setPublicCards(List<CardData> publicCards) {
        this.publicCards = publicCards;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getCurrentPlayerTurn() {
        return currentPlayerTurn;
    }

    public void setCurrentPlayerTurn(int currentPlayerTurn) {
        this.currentPlayerTurn = currentPlayerTurn;
    }

    public long getMinimunBid() {
        return minimunBid;
    }

    public void setMinimunBid(long minimunBid) {
        this.minimunBid = minimunBid;
    }

    public long getMinimunRaise() {
        return minimunRaise;
    }

    public void setMinimunRaise(long minimunRaise) {
        this.minimunRaise = minimunRaise;
    }

    public long getMaximumBid() {
        return maximumBid;
    }

    public void setMaximumBid(long maximumBid) {
        this.maximumBid = maximumBid;
    }

    public long getPotBet() {
        return potBet;
    }

    public void setPotBet(long potBet) {
        this.potBet = potBet;
    }

    public long getHighestBet() {
        return highestBet;
    }

    public void setHighestBet(long highestBet) {
        this.highestBet = highestBet;
    }

    public List<Integer> getIdPlayersWaiting() {
        return idPlayersWaiting;
    }

    public void setIdPlayersWaiting(List<Integer> idPlayersWaiting) {
        this.idPlayersWaiting = idPlayersWaiting;
    }

    public long getPauseUntil() {
        return pauseUntil;
    }

    public void setPauseUntil(long pauseUntil) {
        this.pauseUntil = pauseUntil;
    }

    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    public void setCommunityCardsR2T1(List<CardData> communityCards) {
        this.communityCardsR2T1 = communityCards;
    }

    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    public void setCommunityCardsR2T2(List<CardData> communityCards) {
        this.communityCardsR2T2 = communityCards;
    }

    public long getBlindLevel() {
        return blindLevel;
    }

    public void setBlindLevel(long blindLevel) {
        this.blindLevel = blindLevel;
    }

    public long getSmallBlind() {
        return smallBlind;
    }

    public void setSmallBlind(long smallBlind) {
        this.smallBlind = smallBlind;
    }

    public List<PotDetailData> getPotDetail() {
        return potDetail;
    }

    public void setPotDetail(List<PotDetailData> potDetail) {
        this.potDetail = potDetail;
    }

    public int getPreviousHandNumber() {
        return previousHandNumber;
    }

    public void setPreviousHandNumber(int previousHandNumber) {
        this.previousHandNumber = previousHandNumber;
    }

    public long getRingBounty() {
        return ringBounty;
    }

    public long getJackPotPrize() {
        return jackPotPrize;
    }

    public void setJackPotPrize(long jackPotPrize) {
        this.jackPotPrize = jackPotPrize;
    }

    public void setRingBounty(long ringBounty) {
        this.ringBounty = ringBounty;
    }

    /**
     * Returns a new list on every call, empty when the first community list is null, and leaves
     * the flags set; for five cards where only the last two are new, it returns those two in list
     * order.
     */
    public List<CardData> getNewCardsSeries1() {
        List<CardData> newCards = new ArrayList<>();
        if(this.communityCardsR2T1 != null) {
            for (CardData cd  : this.communityCardsR2T1) {
                if(cd.isNewCard()) {
                    newCards.add(cd);
                }
            }
        }
        return newCards;
    }

    /**
     * Same as getNewCardsSeries1, but reads the second community card list.
     */
    public List<CardData> getNewCardsSeries2() {
        List<CardData> newCards = new ArrayList<>();
        if(this.communityCardsR2T2 != null) {
            for (CardData cd  : this.communityCardsR2T2) {
                if(cd.isNewCard()) {
                    newCards.add(cd);
                }
            }
        }
        return newCards;
    }

    /**
     * Clears the new-card flag in place, and because copies share card objects, the flags also
     * clear in any snapshot copied from this one; a null list does nothing.
     */
    public void resetNewCardsSeries1() {
        if(this.communityCardsR2T1 != null) {
            for (CardData cd  : this.communityCardsR2T1) {
                if(cd.isNewCard()) {
                    cd.setNewCard(false);
                }
            }
        }
    }

    /**
     * Same as resetNewCardsSeries1, but clears flags on the second community card list.
     */
    public void resetNewCardsSeries2() {
        if(this.communityCardsR2T2 != null) {
            for (CardData cd  : this.communityCardsR2T2) {
                if(cd.isNewCard()) {
                    cd.setNewCard(false);
                }
            }
        }
    }
}
