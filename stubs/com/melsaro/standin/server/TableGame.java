package com.melsaro.standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.melsaro.standin.server.StandInGameServer.MAPPER;
import static com.melsaro.standin.server.StandInGameServer.send;

/**
 * The state of one table (ring or tournament) the stand-in server plays: its seats, the
 * connections that watch it, the hand in play and the hands played. TableArea drives it;
 * TableExtrasArea may read it.
 */
class TableGame {

    final RingTable table;
    /** The seats by rank; null where nobody sits. */
    final Seat[] seats;
    /** Every connection that joined the table, seated or watching. */
    final Set<WebSocket> watchers = ConcurrentHashMap.newKeySet();
    /** One line per event of each hand played, e.g. "Hand #1: demo raises 800". */
    final List<String> handHistory = new CopyOnWriteArrayList<>();
    /**
     * The events of each hand by hand number, for the hand replay: its players as the hand started
     * (message 9902), then every message told to the whole table until the hand ended.
     */
    final Map<Integer, List<JsonNode>> handEvents = new ConcurrentHashMap<>();

    /** Client GameStatus value: WAITING 0 .. SHOWDOWN 5, draw rounds 6-8. */
    int status;
    int handNumber;
    int dealer = -1;
    /** The rank whose turn it is, or -1. */
    int turn = -1;
    /** The turns given so far: a turn's clock runs only while its turn lasts. */
    int turns;
    /** The highest bet of the betting round. */
    long highestBet;
    /** The last raise's size, the least the next raise adds. */
    long lastRaise;
    /** The chips already moved to the pot in past rounds. */
    long pot;
    /** The count of cards the last player of a draw round replaced. */
    int replaced;
    final List<int[]> deck = new ArrayList<>();
    final List<int[]> community = new ArrayList<>();

    TableGame(RingTable table) {
        this.table = table;
        this.seats = new Seat[table.maxPlayers];
    }

    /** The seat of the connection, or null. */
    Seat seatOf(WebSocket conn) {
        for (Seat seat : seats) {
            if (seat != null && seat.conn == conn) {
                return seat;
            }
        }
        return null;
    }

    /** Sends the response to every connection at the table. */
    void broadcast(ObjectNode response) {
        if (status != TableArea.WAITING) {
            response.path("Data").forEach(handEvents.computeIfAbsent(handNumber, number -> players())::add);
        }
        for (WebSocket conn : watchers) {
            if (conn.isOpen()) {
                send(conn, response);
            }
        }
    }

    /** The players of the hand in play as messages 9902. */
    private List<JsonNode> players() {
        List<JsonNode> players = new CopyOnWriteArrayList<>();
        for (Seat seat : seats) {
            if (seat != null && seat.playing) {
                ObjectNode player = StandInGameServer.serverMessage(TableExtrasArea.MSG_INFO_PLAYER).put("IdTable", table.id);
                player.set("PlayerData", seat.data(false));
                players.add(player);
            }
        }
        return players;
    }

    /** A new deck of 52 cards in random order: {number 2-14, suit 0-3}. */
    void shuffle() {
        deck.clear();
        for (int suit = 0; suit < 4; suit++) {
            for (int number = 2; number <= 14; number++) {
                deck.add(new int[] {number, suit});
            }
        }
        Collections.shuffle(deck);
    }

    /** The chips bet in the hand so far, in the pot and before the players. */
    long totalPot() {
        long total = pot;
        for (Seat seat : seats) {
            if (seat != null) {
                total += seat.bid;
            }
        }
        return total;
    }

    /** TableInformationData as the client reads it (MsgType 0's "Info"), the cards of others hidden. */
    ObjectNode information(int viewerId) {
        ObjectNode info = MAPPER.createObjectNode();
        info.put("Id", table.id);
        ArrayNode players = info.putArray("Players");
        for (Seat seat : seats) {
            if (seat == null) {
                players.addNull();
            } else {
                players.add(seat.data(seat.playerId == viewerId));
            }
        }
        info.set("PublicCards", cards(community));
        info.put("Status", status);
        info.put("HandNumber", handNumber);
        info.put("IdTournament", table.tournamentId);
        info.put("CurrentPlayerTurn", turn >= 0 && seats[turn] != null ? seats[turn].playerId : 0);
        info.put("HighestBet", highestBet);
        info.put("PotBet", totalPot());
        info.put("SmallBlind", table.bigBlind / 2);
        info.putArray("IdPlayersWaiting");
        info.putArray("CommunityCardsR2T1");
        info.putArray("CommunityCardsR2T2");
        ArrayNode pots = info.putArray("PotsDetails");
        if (pot > 0) {
            pots.addObject().put("Amount", pot).put("AmountIncludingRake", pot);
        }
        return info;
    }

    static ArrayNode cards(List<int[]> cards) {
        ArrayNode list = MAPPER.createArrayNode();
        for (int[] card : cards) {
            list.addObject().put("Number", card[0]).put("Suit", card[1]);
        }
        return list;
    }

    /**
     * A player in a seat: the stand-in opponent has no connection.
     */
    static class Seat {
        final int rank;
        final int playerId;
        final String nick;
        final WebSocket conn;
        long money;
        /** Bet in the betting round. */
        long bid;
        /** Bet in the hand. */
        long bidTotal;
        /** Client PlayerStatus value: READY 0, SIT_OUT_NEXT_HAND 1, SIT_OUT 2. */
        int status;
        boolean playing;
        boolean folded;
        boolean allIn;
        boolean acted;
        boolean payBigBlind;
        boolean waitsForBigBlind;
        /** The seconds of time bank left, and since when it runs (0 when it does not). */
        long timeBank = 30;
        long timeBankSince;
        /** Posts a straddle when first to act after the big blind, at a straddle table. */
        boolean straddle;
        final List<int[]> cards = new ArrayList<>();

        Seat(int rank, int playerId, String nick, WebSocket conn) {
            this.rank = rank;
            this.playerId = playerId;
            this.nick = nick;
            this.conn = conn;
        }

        /** PlayerData as the client reads it; the cards only for their owner. */
        ObjectNode data(boolean withCards) {
            ObjectNode player = MAPPER.createObjectNode();
            player.put("Id", playerId);
            player.put("Nick", nick);
            player.put("Rank", rank);
            player.put("Status", status);
            player.put("Money", money);
            player.put("MoneyBid", bid);
            player.put("MoneyBidTotal", bidTotal);
            player.put("HasFold", folded);
            player.put("IsAllIn", allIn);
            player.put("IsPlaying", playing);
            player.put("IsSitOut", status != TableArea.READY);
            if (withCards) {
                player.set("Cards", cards(cards));
            } else {
                ArrayNode hidden = player.putArray("Cards");
                for (int i = 0; i < cards.size(); i++) {
                    hidden.addObject().put("Number", 0).put("Suit", 0);
                }
            }
            return player;
        }
    }
}
