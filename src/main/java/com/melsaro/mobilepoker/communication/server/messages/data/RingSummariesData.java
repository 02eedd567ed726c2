/*
 * Describes one ring table in the lobby, filled by Jackson from JSON keys and read through the
 * TableSummariesData interface. Most fields hold server values. mixTableDetailsData,
 * localRun2Times and password carry no @JsonProperty annotation and are set by client code; update
 * copies two of them from another summary. Several results are derived rather than stored: the big
 * blind is twice the stored blind, buy-in and bounty amounts are multiples of that big blind,
 * speed comes from the fast flag, and the cap falls back to zero when the Ext section is missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public class RingSummariesData implements TableSummariesData<RingSummariesData> {

    @JsonProperty("Color")
    private int color;

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Started")
    private boolean started;

    @JsonProperty("Name")
    private String name;

    /**
     * Starts at -1 so a summary whose JSON lacks Currency can be told apart from currency code 0.
     */
    @JsonProperty("Currency")
    private int currency = -1;

    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    @JsonProperty("Limit")
    private int limit;

    @JsonProperty("Type")
    private int type;

    @JsonProperty("PlayerCount")
    private int playerCount;

    @JsonProperty("MaxPlayers")
    private int maxPlayers;

    @JsonProperty("AveragePot")
    private long averagePot;

    @JsonProperty("PlayerFlop")
    private int playerFlop;

    @JsonProperty("HandPerHour")
    private int handPerHour;

    @JsonProperty("WaitingList")
    private int waitingList;

    /**
     * Names of waiting players as sent; WaitingList holds a separate count, and nothing here
     * checks that the two agree.
     */
    @JsonProperty("WaitingListName")
    private List<String> waitingListName;

    @JsonProperty("HasPassword")
    private boolean hasPassword;

    /**
     * The JSON key is Variant2, not Variant.
     */
    @JsonProperty("Variant2")
    private int variant;

    @JsonProperty("IsPrivate")
    private boolean isPrivate;

    @JsonProperty("TakeSeatMin")
    private int takeSeatMin;

    @JsonProperty("TakeSeatMax")
    private int takeSeatMax;

    @JsonProperty("TakeSeatDefault")
    private int takeSeatDefault;

    @JsonProperty("IsFast")
    private boolean isFast;

    @JsonProperty("IsAnonymous")
    private boolean isAnonymous;

    @JsonProperty("CanTip")
    private boolean canTip;

    @JsonProperty("IdSkin")
    private int skinId;

    @JsonProperty("ImSitOnTheTable")
    private boolean imSitOnTheTable;

    @JsonProperty("IsAccessLimited")
    private boolean accessLimited;

    @JsonProperty("IsHiLo")
    private boolean isHiLo;

    @JsonProperty("BountyRing")
    private int ringBounty;

    @JsonProperty("IsRabbitHunting")
    private boolean isRabbitHunting;

    @JsonProperty("JackPotIds")
    private List<Integer> jackpotIds;

    /**
     * Optional extension block; only its cap is read, through getCap, which handles a null block.
     */
    @JsonProperty("Ext")
    private AdditionalInformationRing additionalInformationRing;
	
    /**
     * Has no JSON annotation; it is set through setMixTableDetailsData.
     */
    private MixTableDetailsData mixTableDetailsData;
    
    @JsonProperty("IsLocked")
    private boolean isLocked;

    // for 2runs local
    private boolean localRun2Times;

    /**
     * Has no JSON annotation; it is written by setPassword or copied in update.
     */
    private String password;

    @JsonProperty("IsStraddle")
    private boolean isStraddle;

    public RingSummariesData() {}

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    @Override
    public long getBlind() {
        return blind;
    }


    public void setBlind(long blind) {
        this.blind = blind;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    @Override
    public void update(RingSummariesData body) {
        this.localRun2Times = body.localRun2Times;
        this.password = body.password;
    }


    @Override
    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public long getAveragePot() {
        return averagePot;
    }

    public void setAveragePot(long averagePot) {
        this.averagePot = averagePot;
    }

    public int getPlayerFlop() {
        return playerFlop;
    }

    public void setPlayerFlop(int playerFlop) {
        this.playerFlop = playerFlop;
    }

    public int getHandPerHour() {
        return handPerHour;
    }

    public void setHandPerHour(int handPerHour) {
        this.handPerHour = handPerHour;
    }

    public int getWaitingList() {
        return waitingList;
    }

    public void setWaitingList(int waitingList) {
        this.waitingList = waitingList;
    }

    /**
     * Returns the same field as hasPassword; both spellings exist side by side.
     */
    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public int getSpeed() {
        // Maps the fast flag to a speed code: 2 when fast, otherwise 1.
        return isFast ? 2 : 1;
    }

    @Override
    public boolean hasPassword() {
        return hasPassword;
    }

    @Override
    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public void setIsLocked(boolean isLocked){
    	// Lock state arrives as IsLocked and can also be changed locally through the interface
    	// setter.
    	this.isLocked = isLocked;
    }
    
    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }


    @Override
    public void setVariant(int variant) {
        this.variant = variant;
    }

    public List<String> getWaitingListName() {
        return waitingListName;
    }

    public void setWaitingListName(List<String> waitingListName) {
        this.waitingListName = waitingListName;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    /**
     * The seat count is taken from MaxPlayers, so this and getMaxPlayers always agree.
     */
    @Override
    public int getMaxSeatsPerTable() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

    @Override
    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    @Override
    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }

    @Override
    public boolean isRun2Times() {
        return localRun2Times;
    }

    @Override
    public void setRun2Times(boolean run2TimesLocal) {
    	// The client records the run-twice choice here; update moves it between summaries.
    	this.localRun2Times = run2TimesLocal;
    }
	
	public int getTakeSeatMin() {
		return takeSeatMin;
	}

	public void setTakeSeatMin(int takeSeatMin) {
		this.takeSeatMin = takeSeatMin;
	}

	public int getTakeSeatMax() {
		return takeSeatMax;
	}

	public void setTakeSeatMax(int takeSeatMax) {
		this.takeSeatMax = takeSeatMax;
	}

	public int getTakeSeatDefault() {
		return takeSeatDefault;
	}

	public void setTakeSeatDefault(int takeSeatDefault) {
		this.takeSeatDefault = takeSeatDefault;
	}

    @Override
    public boolean isFast() {
        // The raw fast flag; getSpeed turns the same flag into a numeric code.
        return isFast;
    }

    public void setFast(boolean isFast) {
        this.isFast = isFast;
    }

    @Override
    public long getAnte() {
        return ante;
    }

    @Override
    public void setAnte(long ante) {
        this.ante = ante;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    @Override
    public boolean canTip() {
        return canTip;
    }

	public int getSkinId() {
		return skinId;
	}

	public void setSkinId(int skinId) {
		this.skinId = skinId;
	}

	/**
	 * Uses a get prefix where the other boolean accessors use is.
	 */
	public boolean getAccessLimited() {
		return accessLimited;
	}

	public void setAccessLimited(boolean accessLimited) {
		this.accessLimited = accessLimited;
	}
	
	@Override
	public int getStake() {
		// Ring summaries carry no stake, so the interface always gets 0 here.
		return 0;
	}

	@Override
	public boolean isHiLo() {
		return this.isHiLo;
	}

	public void setHiLo(boolean hilo){
		this.isHiLo = hilo;
	}

    public long calculateDefaultBuyIn() {
        // Multiplies the default seat amount by the big blind in long arithmetic; e.g. blind 50
        // and TakeSeatDefault 100 give 100 × 100 = 10000.
        return takeSeatDefault * calculateBigBlind();
    }

    public long calculateBigBlind() {
        // The big blind is derived as twice the stored Blind value, e.g. 50 gives 100.
        return  blind * 2;
    }

	@Override
	public MixTableDetailsData getMixTableDetailsData() {
		// Returns whatever was last set; it is null until setMixTableDetailsData is called.
		return this.mixTableDetailsData;
	}
	
	@Override
	public void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData) {
		this.mixTableDetailsData = mixTableDetailsData;
	}

    @Override
    public boolean isStraddle() {
        return isStraddle;
    }

    public void setStraddle(boolean isStraddle) {
        this.isStraddle = isStraddle;
    }

    public long getCap() {
        // Without an Ext section there is no cap, and 0 is returned instead of failing on null.
        if (additionalInformationRing == null) {
            return 0;
        }
        return additionalInformationRing.getCap();
    }

    /**
     * @return current ring bounty.
     */
    public int getRingBounty() {
        return ringBounty;
    }

    /**
     * @return amount of ring bounty.
     */
    public long getRingBountyAmount() {
        // The bounty counts big blinds; e.g. BountyRing 3 with blind 50 gives 3 × 100 = 300.
        return getRingBounty() * calculateBigBlind();
    }

    /**
     * @return true if ring bounty exists.
     */
    public boolean hasRingBounty() {
        // Zero and negative values both count as no bounty.
        return getRingBounty() > 0;
    }

    /**
     * @return
     * <code>true</code> if rabbit hunting is enabled for current ring
     */
    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    public List<Integer> getJackpotIds() {
        return jackpotIds;
    }

    public boolean hasJackpot() {
        // A missing JackPotIds key (null) and an empty list both mean no jackpot.
        return jackpotIds != null && !jackpotIds.isEmpty();

    }
}
