/*
 * Holds a tournament's details as parsed by Jackson: counters, prize pool, a list of nested
 * Players entries and a list of PrizesData. Most fields have setters as well as getters, so a
 * caller can update the object after parsing. nbRebuyUsed has a getter only. Lists are null when
 * their keys are missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * The details of one tournament: counters, prize pool, players and prizes.
 */
public class TournamentInformationData extends BaseObject implements Serializable {

    @JsonProperty("IdTournament")
    private int idTournament;

    @JsonProperty("NbPlayerRegistered")
    private int nbPlayerRegistered;

    @JsonProperty("NbRebuyUsed")
    private int nbRebuyUsed;

    @JsonProperty("NbAddonUsed")
    private int nbAddonUsed;

    /**
     * A long, so large pools do not overflow.
     */
    @JsonProperty("TotalPrizePool")
    private long totalPrizePool;

    /**
     * Null when "PlayerDatas" is absent; the element order follows the JSON array.
     */
    @JsonProperty("PlayerDatas")
    private List<Players> playerDatas;

    /**
     * Null when "PrizesDatas" is absent.
     */
    @JsonProperty("PrizesDatas")
    private List<PrizesData> prizesDatas;

    /**
     * Jackson creates the object through this constructor before it sets the fields.
     */
    public TournamentInformationData() {
    }

    public int getIdTournament() {
        return idTournament;
    }

    /**
     * Overwrites the parsed id; nothing here ties it back to the entries in the lists.
     */
    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public void setNbPlayerRegistered(int nbPlayerRegistered) {
        this.nbPlayerRegistered = nbPlayerRegistered;
    }

    /**
     * Has no setter, so only parsing sets this value.
     */
    public int getNbRebuyUsed() {
        return nbRebuyUsed;
    }

    public int getNbAddonUsed() {
        return nbAddonUsed;
    }

    public void setNbAddonUsed(int nbAddonUsed) {
        this.nbAddonUsed = nbAddonUsed;
    }

    public long getTotalPrizePool() {
        return totalPrizePool;
    }

    /**
     * A plain setter; it is not recalculated from prizesDatas.
     */
    public void setTotalPrizePool(long totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

    public List<Players> getPlayerDatas() {
        return playerDatas;
    }

    /**
     * Stores the caller's list directly.
     */
    public void setPlayerDatas(List<Players> playerDatas) {
        this.playerDatas = playerDatas;
    }

    public List<PrizesData> getPrizesDatas() {
        return prizesDatas;
    }

    public void setPrizesDatas(List<PrizesData> prizesDatas) {
        this.prizesDatas = prizesDatas;
    }

    /**
     * One player of the tournament and where he sits or where he finished.
     */
    public static class Players implements Serializable {

        /**
         * The nested Players class does not extend BaseObject and declares no constructor, so
         * Jackson uses its implicit no-argument one.
         */
        @JsonProperty("IdPlayer")
        private int idPlayer;

        @JsonProperty("IdTable")
        private int idTable;

        @JsonProperty("Name")
        private String name;

        /**
         * An int, while the money amounts of the entry are long.
         */
        @JsonProperty("NbChips")
        private int nbChips;

        /**
         * A long amount; left at 0 when the key is missing.
         */
        @JsonProperty("EndingPrice")
        private long endingPrice;

        /**
         * Left at 0 when the key is missing, which is also its value before the player is out.
         */
        @JsonProperty("PositionEnded")
        private int positionEnded;

        /**
         * bounty and bountyEarned have getters only, so only parsing sets them.
         */
        @JsonProperty("Bounty")
        private long bounty;

        @JsonProperty("BountyEarned")
        private long bountyEarned;

        public int getIdPlayer() {
            return idPlayer;
        }

        public void setIdPlayer(int idPlayer) {
            this.idPlayer = idPlayer;
        }

        public int getIdTable() {
            return idTable;
        }

        public void setIdTable(int idTable) {
            this.idTable = idTable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNbChips() {
            return nbChips;
        }

        public void setNbChips(int nbChips) {
            this.nbChips = nbChips;
        }

        public long getEndingPrice() {
            return endingPrice;
        }

        public void setEndingPrice(long endingPrice) {
            this.endingPrice = endingPrice;
        }

        public int getPositionEnded() {
            return positionEnded;
        }

        /**
         * Overwrites the parsed position.
         */
        public void setPositionEnded(int positionEnded) {
            this.positionEnded = positionEnded;
        }

        public long getBounty() {
            return bounty;
        }

        public long getBountyEarned() {
            return bountyEarned;
        }
    }
}
