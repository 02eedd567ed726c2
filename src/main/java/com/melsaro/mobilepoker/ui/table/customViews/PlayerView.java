/*
 * Inflates one seat's layout and holds the player shown there: id, whether it is the local user,
 * note, note colour and position. The table wires in the chips, emoticon, hand-strength and
 * card-controller parts after construction, and the methods that use them check for null first, so
 * a seat works without them. resetData returns the seat to the free look with id -11.
 * parsePlayerData starts from that reset and fills the seat from the server's player data, and the
 * turn, action, card and chat methods then change single parts. A chat bubble hides itself through
 * a delayed runnable posted on the chat view.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

/**
 * One seat of the table: the player's name, cards, stack, last action, turn timer and markers
 * (dealer, rebuy, rock, straddle, muted, note, cards replaced), with a chat bubble above it. A seat
 * without a player has the id -11.
 */
public class PlayerView extends FrameLayout {

    /**
     * This sentinel id marks a seat with no player, and stopActivePlayerAnimation checks it to
     * leave an empty seat's background alone.
     */
    public static final int EMPTY_SEAT_ID = -11;
    /**
     * A chat bubble stays up for 4000 ms after its latest message.
     */
    private static final long CHAT_BUBBLE_DURATION = 4000L;
    /**
     * showStatus and onFold set this alpha on a folded seat, and resetData puts 1 back.
     */
    private static final float FOLDED_ALPHA = 0.5f;

    private final View seat;
    private final View cardsContainer;
    private final TextView nameText;
    private final TextView statusText;
    private final TextView balanceText;
    private final ProgressBar progressBar;
    private final View dealerMarker;
    private final View rebuyMarker;
    private final View rockMarker;
    private final View straddleMarker;
    private final View mutedMarker;
    private final TextView noteMarker;
    private final TextView replacedMarker;
    private final TextView chatText;
    /**
     * A single runnable instance is kept so that removeCallbacks can cancel the exact post made by
     * setChatMessage.
     */
    private final Runnable hideChatBubble;

    private ChipsView chipsView;
    private View emoticonLayout;
    private TextView handStrengthText;
    private CardsController cardsController;

    /**
     * A new seat starts empty, and resetData sets the same value again.
     */
    private int playerId = EMPTY_SEAT_ID;
    private boolean isMe;
    private int position;
    private String note;
    private int noteColorId;
    /**
     * forceHideChatBubble clears this flag and allowChatBubbles sets it again. setChatMessage
     * drops messages while it is false.
     */
    private boolean chatBubblesAllowed = true;

    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.table1_player_view, this, true);
        seat = findViewById(R.id.table1_player_seat);
        cardsContainer = findViewById(R.id.table1_player_cards);
        nameText = findViewById(R.id.table1_player_name);
        statusText = findViewById(R.id.table1_player_status);
        balanceText = findViewById(R.id.table1_player_balance);
        progressBar = findViewById(R.id.table1_player_progress);
        dealerMarker = findViewById(R.id.table1_player_dealer);
        rebuyMarker = findViewById(R.id.table1_player_rebuy);
        rockMarker = findViewById(R.id.table1_player_rock);
        straddleMarker = findViewById(R.id.table1_player_straddle);
        mutedMarker = findViewById(R.id.table1_player_muted);
        noteMarker = findViewById(R.id.table1_player_note);
        replacedMarker = findViewById(R.id.table1_player_replaced);
        chatText = findViewById(R.id.chat_text);
        // The hide runnable is built once rather than per message, because removeCallbacks needs
        // the same instance that was posted.
        hideChatBubble = () -> chatText.setVisibility(View.GONE);
        // All views are found before resetData, which touches each one. The chips and card
        // controller are still null at this point, so resetData skips their parts.
        resetData();
    }

    // wiring

    public void setChipsView(ChipsView chipsView) {
        this.chipsView = chipsView;
    }

    public ChipsView getChipsView() {
        return chipsView;
    }

    public void setEmoticonLayout(View emoticonLayout) {
        this.emoticonLayout = emoticonLayout;
    }

    public void setHandStrengthLayout(View handStrengthLayout) {
        this.handStrengthText = TableCardsAndPotsView.findTextView(handStrengthLayout);
    }

    public void setCardsController(CardsController cardsController) {
        this.cardsController = cardsController;
        // The card controller gets the cards container to fill. Until this is called, the card
        // methods do nothing because the controller is null.
        cardsController.populateCardsList(cardsContainer);
    }

    /**
     * The listeners find this seat through the tag of the view they are set on.
     */
    public void setPlayerListener(View.OnClickListener listener) {
        // The seat sets itself as its own tag so that one shared listener can get this PlayerView
        // back from the clicked view. The touch listener below does the same.
        setTag(this);
        setOnClickListener(listener);
    }

    public void setOnBubbleClickListener(View.OnClickListener listener) {
        // The bubble carries the seat as its tag, so a bubble click can be traced back to its
        // seat.
        chatText.setTag(this);
        chatText.setOnClickListener(listener);
    }

    public void setPlayerTouchListener(View.OnTouchListener listener) {
        setTag(this);
        setOnTouchListener(listener);
    }

    // identity

    public int getPlayerId() {
        return playerId;
    }

    public boolean isMe() {
        return isMe;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getNote() {
        return note;
    }

    /**
     * A seat with a note shows the note marker in the note's colour.
     */
    public void setNote(String note) {
        this.note = note;
        // A null or empty note hides the marker. Either way, the colour is set from the current
        // noteColorId.
        noteMarker.setVisibility(note == null || note.isEmpty() ? View.GONE : View.VISIBLE);
        noteMarker.setBackgroundColor(getResources().getColor(getNoteColorRes(noteColorId)));
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    public void setNoteColorId(int noteColorId) {
        this.noteColorId = noteColorId;
        // Only the colour changes here; whether the marker is shown stays as setNote left it.
        noteMarker.setBackgroundColor(getResources().getColor(getNoteColorRes(noteColorId)));
    }

    // state

    /**
     * Empties the seat: id -11, no cards, no chips, no markers, shown as a seat that can be taken.
     */
    public void resetData() {
        // resetData clears the player identity and note but not noteColorId or position.
        playerId = EMPTY_SEAT_ID;
        isMe = false;
        note = null;
        seat.setBackgroundResource(R.drawable.table1_seat_free);
        seat.setAlpha(1f);
        statusText.setText(R.string.table1_seat_free);
        statusText.setVisibility(View.VISIBLE);
        nameText.setText(null);
        nameText.setVisibility(View.GONE);
        balanceText.setText(null);
        balanceText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        dealerMarker.setVisibility(View.GONE);
        rebuyMarker.setVisibility(View.GONE);
        rockMarker.setVisibility(View.GONE);
        straddleMarker.setVisibility(View.GONE);
        mutedMarker.setVisibility(View.GONE);
        noteMarker.setVisibility(View.GONE);
        replacedMarker.setVisibility(View.GONE);
        // A pending hide from the previous player's bubble is cancelled before the bubble is
        // hidden.
        chatText.removeCallbacks(hideChatBubble);
        chatText.setVisibility(View.GONE);
        hideHandStrength();
        setEmoticonVisible(false);
        // The chips and cards are reset only once they have been wired in.
        if (chipsView != null) {
            chipsView.setVisibility(View.GONE);
        }
        if (cardsController != null) {
            cardsController.resetCards();
        }
    }

    /**
     * The look of a seat nobody sits on, shown to a seated viewer who wants empty seats shown.
     */
    public void showEmptySeat() {
        seat.setBackgroundResource(R.drawable.table1_seat_empty);
        statusText.setText(R.string.table1_seat_empty);
        statusText.setVisibility(View.VISIBLE);
    }

    public void parsePlayerData(PlayerData playerData, String serverHttp, CurrencyData currencyData, String note, boolean isMe,
                                CardConfig cardConfig, GameStatus gameStatus, boolean isTournament, long blind) {
        // The seat starts from the empty state so that nothing from the previous occupant lingers.
        // The free-seat status line that the reset shows is then hidden.
        resetData();
        statusText.setVisibility(View.GONE);
        this.playerId = playerData.getId();
        this.isMe = isMe;
        // The note is set again after the reset cleared it. noteColorId is not reset, so the
        // colour from the last setNoteColorId stays.
        setNote(note);
        seat.setBackgroundResource(isMe ? R.drawable.table1_seat_me : R.drawable.table1_seat);
        nameText.setText(playerData.getNick());
        nameText.setVisibility(View.VISIBLE);
        // playerData and currencyData are used without null checks. The stack is formatted by the
        // currency with the blind passed in.
        setPlayerBalance(currencyData.getUserFriendlyValueWitRespectToTournament(playerData.getMoney(), blind, getContext()));
        // A sit-out status shows the sitting-out text, and a fold dims the seat and shows the fold
        // text.
        showStatus(PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold());
        // Bet chips appear only for a positive bid; otherwise they stay hidden from the reset.
        if (chipsView != null && playerData.getMoneyBid() > 0) {
            chipsView.setBalance(currencyData.getUserFriendlyValueWitRespectToTournament(playerData.getMoneyBid(), blind, getContext()));
        }
        if (cardsController != null) {
            cardsController.playerStatus(playerData, cardConfig, false);
        }
        updateRockStatus(playerData);
        updateMutedIcon(playerData);
        // The replaced count is updated only when the game status is known. With null, the marker
        // stays hidden from the reset.
        if (gameStatus != null) {
            updateCardReplacedCount(playerData, gameStatus.isCardReplacing());
        }
    }

    /**
     * The seat whose turn it is is highlighted and shows its timer, except in a hand replay.
     */
    public void playerTurn(boolean isTurn, PlayerStatus playerStatus, boolean hasFold, boolean isHandReplay, boolean rebuyMark) {
        if (isTurn) {
            seat.setBackgroundResource(R.drawable.table1_seat_turn);
            // The turn timer bar is hidden during a hand replay, although the seat still gets the
            // turn highlight.
            progressBar.setVisibility(isHandReplay ? View.GONE : View.VISIBLE);
        } else {
            // When the turn ends, the seat gets back its normal or own-seat background and the
            // timer is hidden.
            stopActivePlayerAnimation();
        }
        showStatus(playerStatus, hasFold);
        rebuyMarker.setVisibility(rebuyMark ? View.VISIBLE : View.GONE);
    }

    /**
     * A new hand: last actions, chips and cards of the previous hand are cleared.
     */
    public void handStart(PlayerStatus playerStatus, boolean hasFold, boolean rebuyMark) {
        stopActivePlayerAnimation();
        // The status line is hidden before showStatus, so only a sit-out or fold text carries into
        // the new hand.
        statusText.setVisibility(View.GONE);
        showStatus(playerStatus, hasFold);
        rebuyMarker.setVisibility(rebuyMark ? View.VISIBLE : View.GONE);
        if (chipsView != null) {
            chipsView.setVisibility(View.GONE);
        }
        if (cardsController != null) {
            cardsController.resetCards();
        }
    }

    public void stopActivePlayerAnimation() {
        // An empty seat keeps its free or empty look instead of getting a player background.
        if (playerId != EMPTY_SEAT_ID) {
            seat.setBackgroundResource(isMe ? R.drawable.table1_seat_me : R.drawable.table1_seat);
        }
        hideProgressBar();
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The bar shows the share of the turn time that is left; the time bank is labelled.
     */
    public void updatePlayerTime(LocalUpdatePlayerTimeData data) {
        long time = data.getTime();
        // progress is the percentage of turn time left, from 0 to 100. For example, time 20000 and
        // time left 5000 give 5000*100/20000 = 25. Results outside 0 to 100 are clamped, and a
        // time of 0 or less gives 0 instead of dividing by zero.
        int progress = time > 0 ? (int) Math.max(0, Math.min(100, data.getTimeLeft() * 100 / time)) : 0;
        progressBar.setProgress(progress);
        progressBar.setVisibility(View.VISIBLE);
        // While the time bank runs, the status line says so.
        if (data.isTimeBank()) {
            setStatusText(getContext().getString(R.string.table1_time_bank));
        }
    }

    /**
     * Only one seat at a table shows the dealer marker: the others around it lose theirs.
     */
    public void setDealerViewVisible() {
        // The marker is cleared on every PlayerView sibling, this seat included, before this seat
        // shows its own. Seats under a different parent are not reached.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof PlayerView) {
                    ((PlayerView) child).dealerMarker.setVisibility(View.GONE);
                }
            }
        }
        dealerMarker.setVisibility(View.VISIBLE);
    }

    // actions

    public void onFold() {
        setStatusText(getContext().getString(R.string.table1_fold));
        // A fold dims the seat, stops its timer and removes its cards.
        seat.setAlpha(FOLDED_ALPHA);
        hideProgressBar();
        if (cardsController != null) {
            cardsController.resetCards();
        }
    }

    public void onCheck() {
        setStatusText(getContext().getString(R.string.table1_check));
    }

    public void playerBidAction(String bet, String balance, PlayerBidAction playerBidAction) {
        // The last-action label comes from the bid kind, the stack is replaced, and the bet is
        // shown on the seat's chips when they are wired in.
        setStatusText(getContext().getString(playerBidAction.getLabelResId()));
        setPlayerBalance(balance);
        if (chipsView != null) {
            chipsView.setBalance(bet);
        }
        // Only a straddle shows this marker. hideStraddle removes it, and other bids leave it as
        // it is.
        if (playerBidAction == PlayerBidAction.STRADDLE) {
            straddleMarker.setVisibility(View.VISIBLE);
        }
    }

    public void setPlayerBalance(String balance) {
        balanceText.setText(balance);
        balanceText.setVisibility(View.VISIBLE);
    }

    /**
     * The new stack after buying chips.
     */
    public void playerBoughtChips(String balance) {
        setPlayerBalance(balance);
    }

    /**
     * The chips still in front of the player after the bets went to the pot; none are shown for 0.
     */
    public void setPot(int amount, TableData tableData) {
        // A seat without wired chips has nothing to update.
        if (chipsView == null) {
            return;
        }
        if (amount > 0) {
            // This path uses the table's currency data and blind without null checks. An amount of
            // 0 or less hides the chips instead.
            chipsView.setBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(amount,
                    tableData.getTableSummariesData().getBlind(), getContext()));
        } else {
            chipsView.setVisibility(View.GONE);
        }
    }

    // cards

    public void parseCards(PlayerData playerData, boolean isMe, CardConfig cardConfig) {
        if (cardsController != null) {
            // The old cards are cleared before the controller draws the new ones.
            cardsController.resetCards();
            cardsController.playerStatus(playerData, cardConfig, false);
        }
    }

    /**
     * Shows the cards of a player who has folded, or hides them again.
     */
    public void parseCards(PlayerData playerData, CardConfig cardConfig, boolean show) {
        if (cardsController == null) {
            return;
        }
        cardsController.resetCards();
        // With show false, or with no cards, the seat is only emptied of cards.
        if (show && playerData.getCardDatas() != null) {
            cardsController.onCardHidden(playerData.getCardDatas(), cardConfig, false);
        }
    }

    public void onCardHidden(List<CardData> cards, CardConfig cardConfig) {
        if (cardsController != null) {
            cardsController.onCardHidden(cards, cardConfig, true);
        }
    }

    public void onRevealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        if (cardsController != null) {
            cardsController.onRevealCards(revealCardData, cardConfig);
        }
    }

    public void onCardDiscard(CardDiscardData cardDiscardData) {
        if (cardsController != null) {
            // Discarded cards are hidden using the seat's card size type.
            cardsController.hideCards(cardDiscardData.getCardDataList(), "card_player_type");
        }
    }

    /**
     * In a draw round the seat shows how many cards the player replaced; otherwise nothing.
     */
    public void updateCardReplacedCount(PlayerData playerData, boolean isReplacingRound) {
        // The count appears only in a replacing round, and only after the player has acted in it.
        // Otherwise the marker is hidden.
        if (isReplacingRound && playerData.hasAlreadyPlayedInThisRound()) {
            replacedMarker.setText(getContext().getString(R.string.table1_cards_replaced, playerData.getCardsReplaced()));
            replacedMarker.setVisibility(View.VISIBLE);
        } else {
            replacedMarker.setVisibility(View.GONE);
        }
    }

    // extras

    /**
     * Seat 1 has no hand strength view of its own, so its status line shows the hand.
     */
    public void displayHandStrength(String handStrength) {
        // A seat without a hand-strength view shows the hand on its status line instead, replacing
        // whatever text was there.
        if (handStrengthText != null) {
            handStrengthText.setText(handStrength);
            handStrengthText.setVisibility(View.VISIBLE);
        } else {
            setStatusText(handStrength);
        }
    }

    public void hideHandStrength() {
        if (handStrengthText != null) {
            handStrengthText.setVisibility(View.GONE);
        }
    }

    public void hideStraddle() {
        straddleMarker.setVisibility(View.GONE);
    }

    public void updateRockStatus(PlayerData playerData) {
        rockMarker.setVisibility(playerData.isRock() ? View.VISIBLE : View.GONE);
    }

    public void updateMutedIcon(PlayerData playerData) {
        mutedMarker.setVisibility(playerData.isMuted() ? View.VISIBLE : View.GONE);
    }

    // chat

    public void allowChatBubbles() {
        chatBubblesAllowed = true;
    }

    /**
     * Hides the bubble and keeps new ones away until allowChatBubbles.
     */
    public void forceHideChatBubble() {
        // The bubble is hidden and any pending hide is cancelled, so nothing is left queued while
        // bubbles are blocked.
        chatBubblesAllowed = false;
        chatText.removeCallbacks(hideChatBubble);
        chatText.setVisibility(View.GONE);
    }

    /**
     * The bubble hides itself after a few seconds.
     */
    public void setChatMessage(String message) {
        if (!chatBubblesAllowed) {
            return;
        }
        chatText.setText(message);
        chatText.setVisibility(View.VISIBLE);
        // The 4 s timer restarts, so the bubble stays up 4 s after the newest message rather than
        // the first.
        chatText.removeCallbacks(hideChatBubble);
        chatText.postDelayed(hideChatBubble, CHAT_BUBBLE_DURATION);
    }

    /**
     * The emoticon view: the emoticon layout itself when it is an image, otherwise its first image.
     */
    public ImageView getEmoticonImageView() {
        // Returns null when no emoticon layout is wired or it holds no image.
        return findImageView(emoticonLayout);
    }

    public void setEmoticonVisible(boolean visible) {
        if (emoticonLayout != null) {
            emoticonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showStatus(PlayerStatus playerStatus, boolean hasFold) {
        // The fold alpha is set on every call, so a status without a fold brings back full
        // opacity.
        seat.setAlpha(hasFold ? FOLDED_ALPHA : 1f);
        // Sit-out wins over fold. With neither, the status text keeps whatever it had.
        if (playerStatus == PlayerStatus.SIT_OUT) {
            setStatusText(getContext().getString(R.string.table1_sitting_out));
        } else if (hasFold) {
            setStatusText(getContext().getString(R.string.table1_fold));
        }
    }

    private void setStatusText(String text) {
        statusText.setText(text);
        statusText.setVisibility(View.VISIBLE);
    }

    private static int getNoteColorRes(int noteColorId) {
        // An id that matches none of the six colours gets the no-colour resource.
        if (noteColorId == NoteColor.RED.getId()) {
            return R.color.table1_note_red;
        } else if (noteColorId == NoteColor.ORANGE.getId()) {
            return R.color.table1_note_orange;
        } else if (noteColorId == NoteColor.YELLOW.getId()) {
            return R.color.table1_note_yellow;
        } else if (noteColorId == NoteColor.GREEN.getId()) {
            return R.color.table1_note_green;
        } else if (noteColorId == NoteColor.BLUE.getId()) {
            return R.color.table1_note_blue;
        } else if (noteColorId == NoteColor.PURPLE.getId()) {
            return R.color.table1_note_purple;
        }
        return R.color.table1_note_none;
    }

    private static ImageView findImageView(View view) {
        // The search is depth-first: the view itself, then each child in order. The first image
        // found is returned, and null means none was found, including for a null view.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
