/*
 * Drives the poker table's command bar. setupControls reads the TableData and its turn data and
 * picks one command set: hand replay, show/mack, active betting, passive pre-actions, pay big
 * blind, or none. Subclasses draw that set through the abstract hooks. The two inner listeners
 * turn taps, held buttons, slider moves and typed amounts into bet values clamped between the
 * turn's minimum and maximum raise, and store them in TableData as the check/call and raise bets.
 * Sending a bid reads those stored values, posts a request through the StockActivity given to
 * init, and collapses the controls with fastExitFromSetupControls.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalDiscardCardsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOnHandReplayPlayPauseRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOnHandReplaySkipNextRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOnHandReplayStopRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowMackCommandsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.PayBBOnNextHandRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ShowCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData.PreActionStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * The base class decides which command set applies, works out every amount and sends every
 * request; subclasses only show, hide and label views through the abstract hooks, and receive
 * values that are already clamped and formatted.
 */
public abstract class GameControlsController
{
	/**
	 * Set by init and used to send every server and local message outside setupControls, including
	 * the bids, pre-bet formatting and hand replay requests; in Null it stays null.
	 */
	StockActivity	stockActivity;

	/**
	 * Rebuilt on each setupControls call that gets past the fast-exit check, so its check and fold
	 * actions always act on the TableData of the latest setup.
	 */
	FoldDialogCallback	foldDialogCallback;

	/**
	 * The auto-repeat of the held command button, the only runnable onTouch removes.
	 */
	private Runnable	repeatClick;

	/**
	 * When this returns true, a double tap on the cards sends the stored check/call bet through
	 * onBidCheck, just like the check/call button.
	 */
	protected abstract boolean shouldBidOnCardDoubleTap();

	protected abstract void resetPassiveCommandsUI();

	/**
	 * Called in active setup before the pre-bet buttons are shown, with the turn's maximum raise,
	 * minimum raise and the table blind, which is also the step of the plus and minus buttons.
	 */
	protected abstract void setCommandSeekBarLimitValues( long maximumRaise, long minimumRaise, long blind );

	protected abstract void enableBetSeekBar( boolean enable );

	protected abstract void showPassiveCommands();

	protected abstract void showActiveCommands();

	protected abstract void showMackCommands();

	protected abstract void handlePassiveUi( Context context, boolean showToCall, boolean hasAlreadyPlayedInThisRound, String minimumBetValue, boolean callAnySelected, boolean checkFoldSelected,
		boolean checkCallSelected );

	/**
	 * Called when no command set applies, and after every bid sent through onBidCheck, onBidFold,
	 * onBidRaise or onBidDoubleRaise, so the controls collapse as soon as a move is made.
	 */
	protected abstract void fastExitFromSetupControls();

	protected abstract void setupAllInUI( Context context, String betValue );

	protected abstract void setupOnlyAllInUI( Context context, long maximumRaise, String userFriendlyMinRaise );

	protected abstract void setupBetRaise( Context context, boolean isCheck, double sevenStudDoubleBet,
		long currentBet, String minRaiseValue, String sevenStudDoubleBetValue );

	protected abstract void setupCheckCallUI( Context context, boolean isCheck, boolean isBringIn, String betValue );

	protected abstract void setupBigBlindCommandsListener( GameCommandsClickListener gameCommandsClickListener );

	protected abstract void setupHandReplayCommandsListener( GameCommandsClickListener gameCommandsClickListener );

	protected abstract void setupMackCommandsListener( GameCommandsClickListener gameCommandsClickListener );

	protected abstract void setupPassiveCommandsListener( GameCommandsClickListener gameCommandsClickListener );

	protected abstract void setupActiveCommandsListener( GameCommandsClickListener gameCommandsClickListener,
		GameCommandsSeekBarListener gameCommandsSeekBarListener );

	protected abstract void setupTableName( String name );

	protected abstract void showBigBlindCommands();

	protected abstract void showHandReplayCommands();

	/**
	 * Only reached through discardCardCountChanged with a count above zero.
	 */
	protected abstract void enableCardReplaceCommand( int numberOfSelectedCards );

	protected abstract void disableCardReplaceCommand();

	protected abstract void showCardReplaceCommands();

	protected abstract void onPlayerCantRaise();

	protected abstract void onPlayerCanCheck();

	protected abstract void onShowPotCommand();

	/**
	 * Each preset hook receives whether the player's balance covers the preset's amount and the
	 * customized button to show. handlePreBetButtons calls the pre-flop trio or the post-flop
	 * trio, never both in one call.
	 */
	protected abstract void onShowPreFlopCommand1( boolean canAffordPreFlopButton, CustomizedPassiveButton preFlopButton );

	protected abstract void onShowPreFlopCommand2( boolean canAffordPreFlopButton, CustomizedPassiveButton preFlopButton );

	protected abstract void onShowPreFlopCommand3( boolean canAffordPreFlopButton, CustomizedPassiveButton preFlopButton );

	protected abstract void onShowPostFlopCommand1( boolean canAffordPostFlopButton, CustomizedPassiveButton postFlopButton );

	protected abstract void onShowPostFlopCommand2( boolean canAffordPostFlopButton, CustomizedPassiveButton postFlopButton );

	protected abstract void onShowPostFlopCommand3( boolean canAffordPostFlopButton, CustomizedPassiveButton postFlopButton );

	/**
	 * Receives a value already clamped by getValidPot. It is not called when one step down would
	 * fall below the minimum raise; the check/call UI is set up instead.
	 */
	protected abstract void onMinusCommand( long newBidValue );

	/**
	 * Receives the clamped new raise and the minimum raise, so the subclass can tell when the
	 * value sits at the lower bound.
	 */
	protected abstract void onPlusCommand( long newBidValue, long minimumRaise );

	protected abstract void onCommand1( long newBidValue );

	protected abstract void onCommand2( long newBidValue );

	protected abstract void onCommand3( long newBidValue );

	public abstract void onHandReplayStarted();

	public abstract void onHandReplayPaused();

	public abstract void onHandReplayNext();
	public abstract void onHandReplayStopped();

	protected abstract void onCheckFoldPreActionChecked( boolean isChecked );

	protected abstract void onCheckCallPreActionChecked( boolean isChecked );

	protected abstract void onCallAnyPreActionChecked( boolean isChecked );

	protected abstract void resetAllControls();

	protected abstract void onBigBlindClicked();

	protected abstract void onShowCardsClicked();

	protected abstract void onHideCardsClicked();

	/**
	 * Called by the slider listener only on the raise path, after setupBetRaise, with the
	 * formatted clamped raise.
	 */
	protected abstract void onProgressChanged( Context context, boolean isCheck, String betValue );

	/**
	 * Stores only the activity; settingsData is not read here. This must run before any path that
	 * sends a message through the stockActivity field.
	 */
	public void init( StockActivity stockActivity, SettingsData settingsData )
	{
		this.stockActivity = stockActivity;
	}

	/**
	 * The order matters: controls are reset first, hand replay takes precedence over everything
	 * else, and every later check reads getPlayerTurnChangeData without a null test. That is only
	 * reached after shouldFastExitFromCommandsSetup has confirmed the turn data and the player's
	 * entry exist.
	 */
	public void setupControls( StockActivity stockActivity, FragmentManager fragmentManager, TableData tableData, CustomizedSettingsData customizedSettingsData )
	{
		resetAllControls();

		if( shouldSetupHandReplay( tableData ) )
		{
			setupHandReplayCommands( stockActivity, tableData, customizedSettingsData );
		}
		else
		{
			setupTableName( tableData );

			if( shouldFastExitFromCommandsSetup( tableData ) )
			{
				fastExitFromSetupControls();
			}
			else
			{
				// The fold dialog callback is rebuilt before a command set is chosen, so a dialog
				// already on screen acts on this TableData.
				setupAndShowFoldDialogIfNeeded( tableData, fragmentManager );

				// A pending show-card ask beats the player's own turn. It is not set up directly;
				// a local message is posted, and that may come back through showMackCommands. This
				// call uses the stockActivity parameter, not the field.
				if( isShowCard( tableData ) )
				{
					stockActivity.sendLocalMessage( LocalShowMackCommandsRequest.create() );
				}
				else if( isMyTurn( tableData ) )
				{
					setupActiveControls( stockActivity, tableData, customizedSettingsData );
				}
				else if( shouldShowPassiveCommands( tableData ) )
				{
					setupPassiveControls( stockActivity, tableData, customizedSettingsData );
				}
				else if( shouldShowBigBlind( tableData ) )
				{
					setupPayBigBlindControls( tableData, customizedSettingsData );
				}
				else
				{
					fastExitFromSetupControls();
				}
			}
		}
	}

	/**
	 * Hand replay needs only the replay buttons and a click listener; table name, fold dialog and
	 * bet amounts are not set up on this path.
	 */
	private void setupHandReplayCommands( StockActivity stockActivity, TableData tableData, CustomizedSettingsData customizedSettingsData )
	{
		showHandReplayCommands();
		setupHandReplayCommandsListener( new GameCommandsClickListener( tableData, customizedSettingsData ) );
	}

	/**
	 * A false flag does not simply hide the show/mack commands: it sends the hide-cards request to
	 * the server and clears the show-card flag in the turn data.
	 */
	public void showMackCommands( boolean isShowCards, TableData tableData, CustomizedSettingsData customizedSettingsData )
	{
		if( isShowCards )
		{
			setupMackControls( tableData, customizedSettingsData );
		}
		else
		{
			requestHideCards( tableData );
		}
	}

	public void onPlayerFinishedMove( float pivotX, float pivotY, float translationX )
	{

	}

	/**
	 * Relies on the check/call bet stored in TableData by the last active setup or slider change.
	 */
	public void onDoubleClickCards( TableData tableData )
	{
		if( shouldBidOnCardDoubleTap() )
		{
			onBidCheck( tableData );
		}
	}

	public void onViewMovementStarted()
	{

	}

	/**
	 * Nothing new is opened here; only when FoldDialog reports one already shown is showFoldDialog
	 * called again, with the new callback.
	 */
	private void setupAndShowFoldDialogIfNeeded( TableData tableData, FragmentManager fragmentManager )
	{
		foldDialogCallback = createFoldDialogCallback( tableData );

		if( FoldDialog.isFoldDialogShown( fragmentManager ) )
		{
			FoldDialog.showFoldDialog( fragmentManager, foldDialogCallback );
		}
	}

	private boolean shouldSetupHandReplay( TableData tableData )
	{
		return tableData != null && tableData.isHandReplay();
	}

	/**
	 * Starts from true and clears it only when the table data, the turn data and the player entry
	 * for getMyId all exist, and the player is not sitting out. A null getMyData also clears it,
	 * even though the player lookup succeeded.
	 */
	private boolean shouldFastExitFromCommandsSetup( TableData tableData )
	{
		boolean fastExit = true;

		if( tableData != null &&
			tableData.getPlayerTurnChangeData() != null &&
			tableData.getPlayer( tableData.getMyId() ) != null )
		{
			PlayerData myData = tableData.getMyData();

			if( myData == null ||
				!myData.isSitOut() )
			{
				fastExit = false;
			}
		}

		return fastExit;
	}

	/**
	 * Both turn-data checks assume the fast-exit check has passed, so the turn data is not null.
	 */
	private boolean isShowCard( TableData tableData )
	{
		return tableData.getPlayerTurnChangeData().isShowCard();
	}

	private boolean isMyTurn( TableData tableData )
	{
		return tableData.getPlayerTurnChangeData().isMyTurn();
	}

	/**
	 * Passive pre-actions are offered only to a seated player who is still in the hand, holds
	 * cards, and is not all-in, because an all-in player has nothing left to decide.
	 */
	private boolean shouldShowPassiveCommands( TableData tableData )
	{
		PlayerData myData = tableData.getMyData();

		return ( myData != null &&
			myData.isPlaying() &&
			!myData.isHasFold() &&
			myData.getCardDatas() != null &&
			!myData.isAllIn() );
	}

	/**
	 * Stays true until a pay-big-blind click calls userPressedBigBlind on this TableData; after
	 * that the branch falls through to fastExitFromSetupControls.
	 */
	private boolean shouldShowBigBlind( TableData tableData )
	{
		return ( !tableData.didUserPressBigBlind() );
	}

	private void setupMackControls( TableData tableData, CustomizedSettingsData customizedSettingsData )
	{
		showMackCommands();
		setupMackCommandsListener( new GameCommandsClickListener( tableData, customizedSettingsData ) );
	}

	private void setupPayBigBlindControls( TableData tableData, CustomizedSettingsData customizedSettingsData )
	{
		showBigBlindCommands();
		setupBigBlindCommandsListener( new GameCommandsClickListener( tableData, customizedSettingsData ) );
	}

	/**
	 * Shows the pre-action check boxes. Their ticked state is read back from the PreActionStatus
	 * that the click listener wrote into the turn data, so a re-setup keeps the player's choice.
	 */
	private void setupPassiveControls( Context context, TableData tableData, CustomizedSettingsData customizedSettingsData )
	{
		showPassiveCommands();
		resetPassiveCommandsUI();

		long theHighestBet = tableData.getPlayerTurnChangeData().getTheHighestBet();
		long moneyBid = tableData.getMyData().getMoneyBid();
		PreActionStatus preActionStatus = tableData.getPlayerTurnChangeData().getPreActionStatus();
		// FOLD and CHECK_FOLD both tick the check-fold box, and CALL and CHECK both tick the
		// check-call box. onCheckFoldPreAction and onCheckCallPreAction pick between each pair by
		// whether a bet is open.
		boolean showToCall = theHighestBet > moneyBid;
		boolean callAnyPreActionSelected = preActionStatus == PreActionStatus.CALL_ANY;
		boolean checkFoldSelected = ( preActionStatus == PreActionStatus.FOLD || preActionStatus == PreActionStatus.CHECK_FOLD );
		boolean checkCallSelected = ( preActionStatus == PreActionStatus.CALL || preActionStatus == PreActionStatus.CHECK );

		// The to-call amount is capped at the player's stack. Example: highest bet 200, already
		// bid 50, money 100 gives 150, which is capped to 100, and 100 is formatted for display.
		long toCallValue = theHighestBet - moneyBid;
		toCallValue = toCallValue > tableData.getMyData().getMoney() ? tableData.getMyData().getMoney() : toCallValue;
		String minBetValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament( toCallValue );

		handlePassiveUi( context, showToCall, tableData.getMyData().hasAlreadyPlayedInThisRound(), minBetValue,
			callAnyPreActionSelected, checkFoldSelected, checkCallSelected );

		setupPassiveCommandsListener( new GameCommandsClickListener( tableData, customizedSettingsData ) );
	}

	/**
	 * Listeners are attached before any branch, so the card-replace path also gets click handling.
	 * Each branch stores the check/call and raise bets in TableData before the labels are set,
	 * because the bid requests later send exactly those stored values.
	 */
	private void setupActiveControls( Context context, TableData tableData, CustomizedSettingsData customizedSettingsData )
	{
		setupActiveCommandsListener( new GameCommandsClickListener( tableData, customizedSettingsData ), new GameCommandsSeekBarListener( tableData ) );

		GameStatus gameStatus = GameStatus.getByValue( tableData.getTableInformation().getStatus() );

		// During card replacement only the discard commands are shown; no bet amounts are computed
		// or stored.
		if( gameStatus.isCardReplacing() )
		{
			showCardReplaceCommands();
		}
		else
		{
			showActiveCommands();

			long blind = tableData.getTableSummariesData().getBlind();
			PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();

			setCommandSeekBarLimitValues( turnChangeData.getMaximumRaise(), turnChangeData.getMinimumRaise(), blind );

			handlePreBetButtons( tableData, blind, customizedSettingsData );

			// A negative minimum bet marks a player who cannot cover the bet. Check/call and raise
			// are then both stored as the maximum raise, and the all-in label shows the player's
			// whole balance.
			if( playerHasNoEnoughMoneyForHand( tableData ) )
			{
				onCheckCallChanged( tableData, turnChangeData.getMaximumRaise() );

				onRaiseChanged( tableData, turnChangeData.getMaximumRaise() );
				setupAllInUI( context, tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament( turnChangeData.getPlayerBalance(),
					tableData.getTableSummariesData().getBlind(), stockActivity ) );
			}
			else
			{

				long minimumBet = turnChangeData.getMinimumBet();
				long playerAlreadyBet = turnChangeData.getPlayerAlreadyBet();

				onCheckCallChanged( tableData, minimumBet );

				// Checking is possible when nothing is bet, or when the player has already put in
				// the whole minimum bet. Example: minimum bet 20 with 20 already bet is a check.
				boolean isCheck = ( minimumBet == 0 || minimumBet == playerAlreadyBet );

				// A minimum and maximum raise of 0 means no raise at all. In the next branch the
				// minimum raise is 0 with a non-zero maximum, or it is a pot-limit Omaha or Omaha5
				// raise that equals the whole balance, so the only raise is the all-in maximum.
				if( playerCantRaise( tableData ) )
				{
					onPlayerCantRaise();
				}
				else if( playerCanOnlyAllIn( tableData ) )
				{
					onRaiseChanged( tableData, turnChangeData.getMaximumRaise() );
					final String userFriendlyMinRaise = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament( turnChangeData.getPlayerBalance(),
						tableData.getTableSummariesData().getBlind(), stockActivity );
					setupOnlyAllInUI( context, turnChangeData.getMaximumRaise(), userFriendlyMinRaise );
				}
				else
				{
					onRaiseChanged( tableData, turnChangeData.getMinimumRaise() );

					final String minRaiseValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
						turnChangeData.getMinimumRaise(), tableData.getTableSummariesData().getBlind(), stockActivity );
					final String sevenStudDoubleBetValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
						turnChangeData.getSevenStudDoubleBet(), tableData.getTableSummariesData().getBlind(), stockActivity );

					// On a fixed-limit table the slider is disabled and the raise is locked to the
					// minimum raise stored just above.
					if( PokerUtil.isLimitFixed( tableData.getTableSummariesData().getLimit() ) )
					{
						enableBetSeekBar( false );
					}

					setupBetRaise( context, isCheck, turnChangeData.getSevenStudDoubleBet(), turnChangeData.getMinimumRaise(), minRaiseValue, sevenStudDoubleBetValue);
				}

				// Example: minimum bet 100 with 40 already bet leaves 60 to call, formatted for
				// the check/call label. On a check it is 0.
				final long toCall = minimumBet - playerAlreadyBet;
				final String toCallValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament( toCall,
					tableData.getTableSummariesData().getBlind(), stockActivity );

				setupCheckCallUI( context, isCheck, turnChangeData.isBringIn(), toCallValue );
			}
		}
	}

	private void setupTableName( TableData tableData )
	{
		if( tableData != null && tableData.getTableSummariesData() != null )
		{
			setupTableName( tableData.getTableSummariesData().getName() );
		}
	}

	/**
	 * The check action sends the stored check/call bet and the fold action sends a fold. Both also
	 * collapse the controls through the onBid helpers.
	 */
	private FoldDialogCallback createFoldDialogCallback( final TableData tableData )
	{
		return new FoldDialogCallback()
		{
			@Override
			public void check()
			{
				onBidCheck( tableData );
			}

			@Override
			public void fold()
			{
				onBidFold( tableData );
			}
		};
	}

	/**
	 * Uses the turn data's negative minimum bet as the only sign of a short stack; the balance is
	 * not compared here.
	 */
	private boolean playerHasNoEnoughMoneyForHand( TableData tableData )
	{
		PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();
		return turnChangeData.getMinimumBet() < 0;
	}

	private boolean playerCantRaise( TableData tableData )
	{
		PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();
		return ( turnChangeData.getMinimumRaise() == 0
			&& turnChangeData.getMaximumRaise() == 0 );
	}

	/**
	 * The first test is true on its own whenever the minimum raise is 0, so this must be checked
	 * after playerCantRaise has excluded the case where both bounds are 0.
	 */
	private boolean playerCanOnlyAllIn( TableData tableData )
	{
		PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();

		boolean isPotLimit = PokerUtil.isLimitPot( tableData.getTableSummariesData().getLimit() );
		boolean isOmahaOrOmaha5 = PokerUtil.isOmahaOrOmaha5( tableData.getVariant() );

		return ( turnChangeData.getMinimumRaise() == 0
			|| ( isOmahaOrOmaha5 && isPotLimit
			&& turnChangeData.getMinimumRaise() == turnChangeData.getPlayerBalance() ) );
	}

	/**
	 * On pot-limit tables the pot command is shown only when the player's money exceeds the
	 * maximum raise, which means the pot bet is not all-in.
	 */
	private void handleLimitGame( TableData tableData )
	{
		PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();
		if( tableData.getMyData().getMoney() > turnChangeData.getMaximumRaise() )
		{
			onShowPotCommand();
		}
	}

	/**
	 * Sends each preset button its affordability. Pre-flop presets compare the balance to
	 * multiplier × 2 × blind, the amount a click bets. Post-flop presets compare it to
	 * pot × multiplier, using the no-limit set on no-limit tables.
	 */
	private void handlePreBetButtons( TableData tableData, long blind, CustomizedSettingsData customizedSettingsData )
	{
		PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();
		GameStatus gameStatus = GameStatus.getByValue( tableData.getTableInformation().getStatus() );
		boolean isPreFlop = gameStatus == GameStatus.PRE_FLOP;
		// An un-raised pre-flop round uses the pre-flop presets. Example: blind 10 makes the
		// threshold 20; a minimum bet of 20 keeps the pre-flop set, while 60 switches to the
		// post-flop set even before the flop.
		boolean isRaisedPreFlop = turnChangeData.getMinimumBet() > 2 * blind;

		if( isPreFlop && !isRaisedPreFlop )
		{
			boolean canAffordPreFlopButton1 = turnChangeData.getPlayerBalance() >= customizedSettingsData.getPreFlopButton1().getMultiplier() * 2 * blind;
			boolean canAffordPreFlopButton2 = turnChangeData.getPlayerBalance() >= customizedSettingsData.getPreFlopButton2().getMultiplier() * 2 * blind;
			boolean canAffordPreFlopButton3 = turnChangeData.getPlayerBalance() >= 2 * blind * customizedSettingsData.getPreFlopButton3().getMultiplier();

			onShowPreFlopCommand1( canAffordPreFlopButton1, customizedSettingsData.getPreFlopButton1() );
			onShowPreFlopCommand2( canAffordPreFlopButton2, customizedSettingsData.getPreFlopButton2() );
			onShowPreFlopCommand3( canAffordPreFlopButton3, customizedSettingsData.getPreFlopButton3() );
		}
		else
		{
			CustomizedPassiveButton button1;
			CustomizedPassiveButton button2;
			CustomizedPassiveButton button3;

			if( PokerUtil.isLimitNoLimit( tableData.getTableSummariesData().getLimit() ) )
			{
				button1 = customizedSettingsData.getPostFlopNlButton1();
				button2 = customizedSettingsData.getPostFlopNlButton2();
				button3 = customizedSettingsData.getPostFlopNlButton3();
			}
			else
			{
				button1 = customizedSettingsData.getPostFlopButton1();
				button2 = customizedSettingsData.getPostFlopButton2();
				button3 = customizedSettingsData.getPostFlopButton3();
			}

			boolean canAffordPostFlopButton1 = turnChangeData.getPlayerBalance() >= turnChangeData.getPot() * button1.getMultiplier();
			boolean canAffordPostFlopButton2 = turnChangeData.getPlayerBalance() >= turnChangeData.getPot() * button2.getMultiplier();
			boolean canAffordPostFlopButton3 = turnChangeData.getPlayerBalance() >= turnChangeData.getPot() * button3.getMultiplier();

			onShowPostFlopCommand1( canAffordPostFlopButton1, button1 );
			onShowPostFlopCommand2( canAffordPostFlopButton2, button2 );
			onShowPostFlopCommand3( canAffordPostFlopButton3, button3 );
		}

		// Runs after the presets are shown, and only on pot-limit tables.
		if( PokerUtil.isLimitPot( tableData.getTableSummariesData().getLimit() ) )
		{
			handleLimitGame( tableData );
		}
	}

	/**
	 * Built fresh for each active setup, so it reads the turn data of that setup. Every value it
	 * shows passes through getValidPot, and every value it settles on is stored as the raise bet.
	 */
	public class GameCommandsSeekBarListener
	{
		private final TableData	tableData;

		GameCommandsSeekBarListener( TableData tableData )
		{
			this.tableData = tableData;
		}

		/**
		 * Clamps the slider value, stores it as the raise bet, and returns the text to show. If
		 * clamping pushed the value up, the requested raise was under the minimum, so the
		 * check/call label is shown and the to-call amount returned. Example: minimum raise 40,
		 * progress 25 gives 40, which is more than 25, so check/call. Otherwise the raise label
		 * gets the clamped amount.
		 */
		public String onCustomSliderProgressChanged( Context context, long newProgress )
		{
			long minimumBet = tableData.getPlayerTurnChangeData().getMinimumBet();
			long playerAlreadyBet = tableData.getPlayerTurnChangeData().getPlayerAlreadyBet();
			long bb = tableData.getTableSummariesData().getBlind() * 2;

			long validRaiseValue = getValidPot( newProgress, tableData.getPlayerTurnChangeData() );
			// Unlike the other isCheck tests, this one also needs the raise to be exactly twice
			// the blind.
			boolean isCheck = ( minimumBet == 0 || minimumBet == playerAlreadyBet ) && validRaiseValue == bb;

			onRaiseChanged( tableData, validRaiseValue );

			if( validRaiseValue > newProgress )
			{
				final long toCall = minimumBet - playerAlreadyBet;

				final String toCallStringValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
					toCall, tableData.getTableSummariesData().getBlind(), stockActivity );

				setupCheckCallUI( context, isCheck, tableData.getPlayerTurnChangeData().isBringIn(), toCallStringValue );

				return toCallStringValue;
			}
			else
			{
				final String minRaiseValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
					validRaiseValue, tableData.getTableSummariesData().getBlind(), stockActivity );
				// The last argument of setupBetRaise here is the formatted maximum raise, not the
				// double bet, and it uses the one-argument formatting call.
				final String bid = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament( tableData.getPlayerTurnChangeData()
					.getMaximumRaise() );

				setupBetRaise( context, isCheck, tableData.getPlayerTurnChangeData().getSevenStudDoubleBet(), validRaiseValue, minRaiseValue, bid );

				onProgressChanged( context, isCheck, minRaiseValue );

				return minRaiseValue;
			}

		}

		/**
		 * Turns typed text into a raise while keeping partial input editable. Empty text or a lone
		 * dot resets the slider to the minimum raise and clears the field. Text below the minimum
		 * moves the slider to the minimum but is returned unchanged, so the user can keep typing.
		 */
		public String onTextChanged( Context context, String newText )
		{
			long minRaise = tableData.getPlayerTurnChangeData().getMinimumRaise();

			if( !TextUtils.isEmpty( newText ) && !( newText.length() == 1 && newText.contains( "." ) ) )
			{
				if( newText.endsWith( "." ) )
				{
					// A trailing dot that is not the first dot is dropped. Example: "1.5." becomes
					// "1.5", while "12." stays, because its first dot is its last character. The
					// text is then parsed and run through the slider logic.
					if( newText.indexOf( '.' ) != newText.length() - 1 )
					{
						newText = newText.substring( 0, newText.length() - 1 );
					}
					final long newProgress = tableData.getCurrencyData().getValueFromUserFriendly( FormattingUtil.getValueFromString( newText ) );
					onCustomSliderProgressChanged( context, newProgress >= minRaise ? newProgress : minRaise );

					return newText;
				}
				else
				{
					final long newProgress = tableData.getCurrencyData().getValueFromUserFriendly( FormattingUtil.getValueFromString( newText ) );
					// Only a value at or above the minimum is replaced by the slider's formatted
					// result. A low value keeps the raw text.
					if( newProgress < minRaise )
					{
						onCustomSliderProgressChanged( context, minRaise );

						return newText;
					}
					else
					{
						return onCustomSliderProgressChanged( context, newProgress );
					}
				}
			}
			else
			{
				onCustomSliderProgressChanged( context, minRaise );

				return "";
			}
		}

	}

	/**
	 * One instance serves every command button of a setup. It converts clicks into requests and
	 * bet changes, and held buttons into repeated clicks.
	 */
	protected class GameCommandsClickListener implements View.OnClickListener, View.OnTouchListener
	{
		private final TableData					tableData;
		private final CustomizedSettingsData	customizedSettingsData;

		GameCommandsClickListener( TableData tableData, CustomizedSettingsData customizedSettingsData )
		{
			this.tableData = tableData;
			this.customizedSettingsData = customizedSettingsData;
		}

		/**
		 * The preset sets and the pre-flop test are rebuilt on each click, so the amounts follow
		 * the current turn data and limit type.
		 */
		@Override public void onClick( View v )
		{
			PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();

			long blind = tableData.getTableSummariesData().getBlind();
			long pot = turnChangeData.getPot();
			boolean isPreflop = ( GameStatus.getByValue( tableData.getTableInformation().getStatus() ) == GameStatus.PRE_FLOP );
			boolean isRaisedPreFlop = turnChangeData.getMinimumBet() > 2 * blind;
			boolean isAppliedPreFlop = ( isPreflop && !isRaisedPreFlop );

			CustomizedPassiveButton preFlopButton1 = customizedSettingsData.getPreFlopButton1();
			CustomizedPassiveButton preFlopButton2 = customizedSettingsData.getPreFlopButton2();
			CustomizedPassiveButton preFlopButton3 = customizedSettingsData.getPreFlopButton3();

			CustomizedPassiveButton postFlopButton1;
			CustomizedPassiveButton postFlopButton2;
			CustomizedPassiveButton postFlopButton3;

			if( PokerUtil.isLimitNoLimit( tableData.getTableSummariesData().getLimit() ) )
			{
				postFlopButton1 = customizedSettingsData.getPostFlopNlButton1();
				postFlopButton2 = customizedSettingsData.getPostFlopNlButton2();
				postFlopButton3 = customizedSettingsData.getPostFlopNlButton3();
			}
			else
			{
				postFlopButton1 = customizedSettingsData.getPostFlopButton1();
				postFlopButton2 = customizedSettingsData.getPostFlopButton2();
				postFlopButton3 = customizedSettingsData.getPostFlopButton3();
			}

			// Only the pre-action check boxes read isChecked; for plain buttons it stays false.
			boolean isChecked = false;
			if( v instanceof CheckBox )
			{
				CheckBox checkBox = (CheckBox) v;
				isChecked = checkBox.isChecked();
			}

			long desiredPot;
			switch( v.getId() )
			{
			// Fold is never sent when checking is free; the subclass is told through
			// onPlayerCanCheck instead.
			case R.id.game_commands_fold:
				if( playerCanCheck( turnChangeData ) )
				{
					onPlayerCanCheck();
				}
				else
				{
					onBidFold( tableData );
				}
				break;

			case R.id.game_commands_check_call:
				onBidCheck( tableData );
				break;

			case R.id.game_commands_double_raise:
				onBidDoubleRaise( tableData );
				break;

			case R.id.game_commands_bet_raise:
				onBidRaise( tableData );
				break;

			case R.id.game_commands_minus:
				// The minus step is one blind below the stored raise, clamped. The stored raise is
				// not changed here; the subclass receives the new value.
				desiredPot = ( tableData.getRaiseBet() - blind );
				desiredPot = getValidPot( desiredPot, turnChangeData );
				if( desiredPot > ( tableData.getRaiseBet() - blind ) ) // below the minimum raise
				{
					long minimumBet = turnChangeData.getMinimumBet();
					long playerAlreadyBet = turnChangeData.getPlayerAlreadyBet();
					boolean isCheck = ( minimumBet == 0 || minimumBet == playerAlreadyBet );
					final long toCall = minimumBet - playerAlreadyBet;
					final String toCallStringValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament( toCall,
						tableData.getTableSummariesData().getBlind(), stockActivity );
					setupCheckCallUI( v.getContext(), isCheck, turnChangeData.isBringIn(), toCallStringValue );
				}
				else
				{
					onMinusCommand( desiredPot );
				}
				break;

			case R.id.game_commands_plus:
				// Plus steps one blind up from the stored raise, and getValidPot caps it at the
				// maximum raise.
				desiredPot = tableData.getRaiseBet() + blind;
				desiredPot = getValidPot( desiredPot, turnChangeData );
				onPlusCommand( desiredPot, turnChangeData.getMinimumRaise() );
				break;

			case R.id.game_commands_1:
				if( isAppliedPreFlop )
				{
					// Pre-flop presets are multiples of twice the blind, and the fraction is
					// dropped by the long cast. Example: blind 10 and multiplier 2.5 give 50.
					desiredPot = (long) ( 2 * blind * preFlopButton1.getMultiplier() );
				}
				else
				{
					double multiplier = postFlopButton1.getMultiplier();
					// A negative post-flop multiplier selects the maximum raise. Otherwise the
					// amount is pot × multiplier, truncated: pot 300 × 0.5 gives 150, which is
					// then clamped.
					if( multiplier < 0 )
					{
						desiredPot = turnChangeData.getMaximumRaise();
					}
					else
					{
						desiredPot = (long) ( pot * multiplier );
					}
				}

				desiredPot = getValidPot( desiredPot, turnChangeData );
				onCommand1( desiredPot );
				break;

			case R.id.game_commands_2:
				if( isAppliedPreFlop )
				{
					desiredPot = (long) ( 2 * blind * preFlopButton2.getMultiplier() );
				}
				else
				{
					double multiplier = postFlopButton2.getMultiplier();
					if( multiplier < 0 )
					{
						desiredPot = turnChangeData.getMaximumRaise();
					}
					else
					{
						desiredPot = (long) ( pot * multiplier );
					}
				}

				desiredPot = getValidPot( desiredPot, turnChangeData );
				onCommand2( desiredPot );
				break;

			case R.id.game_commands_3:
				if( isAppliedPreFlop )
				{
					desiredPot = (long) ( 2 * blind * preFlopButton3.getMultiplier() );
				}
				else
				{
					double multiplier = postFlopButton3.getMultiplier();
					if( multiplier < 0 )
					{
						desiredPot = turnChangeData.getMaximumRaise();
					}
					else
					{
						desiredPot = (long) ( pot * multiplier );
					}
				}

				desiredPot = getValidPot( desiredPot, turnChangeData );
				onCommand3( desiredPot );
				break;

			// Marking the press on TableData makes later setups skip the pay-big-blind set.
			case R.id.game_commands_pay_big_blind:
				onBigBlindClicked();
				requestBigBlindNextHand( tableData );
				tableData.userPressedBigBlind();
				break;

			case R.id.game_commands_show_cards:
				onShowCardsClicked();
				requestShowCards( tableData );
				break;

			case R.id.game_commands_hide_cards:
				onHideCardsClicked();
				requestHideCards( tableData );
				break;

			case R.id.game_commands_hand_replay_play_pause:
				stockActivity.sendLocalMessage( LocalOnHandReplayPlayPauseRequest.create() );
				break;

			case R.id.game_commands_hand_replay_skip_next:
				stockActivity.sendLocalMessage( LocalOnHandReplaySkipNextRequest.create() );
				break;

			case R.id.game_commands_hand_replay_stop:
				stockActivity.sendLocalMessage( LocalOnHandReplayStopRequest.create() );
				break;

			// Both replace buttons post a local discard message with the table id and hand number;
			// the flag is true for replacing no cards and false for the selected ones.
			case R.id.game_commands_replace_none:
				onReplaceNoCards( tableData );
				break;

			case R.id.game_commands_replace_selected:
				onReplaceSelectedCards( tableData );
				break;

			// Each pre-action first updates the check box views through the subclass hook and then
			// writes the status into the turn data, where setupPassiveControls reads it back.
			case R.id.game_commands_passive_check_fold:
				onCheckFoldPreActionChecked( isChecked );
				onCheckFoldPreAction( isChecked, turnChangeData, tableData.getMyData() );
				break;

			case R.id.game_commands_passive_call_check:
				onCheckCallPreActionChecked( isChecked );
				onCheckCallPreAction( isChecked, turnChangeData, tableData.getMyData() );
				break;

			case R.id.game_commands_passive_call_any:
				onCallAnyPreActionChecked( isChecked );
				onCallAnyPreAction( isChecked, turnChangeData );
				break;

			default:
				break;
			}
		}

		@Override public boolean onTouch( View view, MotionEvent motionEvent )
		{
			int action = motionEvent.getAction();

			if( action == MotionEvent.ACTION_DOWN )
			{
				// Removes a repeat chain still posted before a new one starts, so two chains never
				// run at once.
				view.removeCallbacks( repeatClick );

				// Returning true below consumes the touch, so the framework would not deliver a
				// click; performClick is called here to fire onClick at once.
				view.performClick();

				performClickOnView( view );
			}
			else if( action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL )
			{
				// Lifting the finger, or a cancelled gesture, stops the repeat chain started on
				// ACTION_DOWN.
				view.removeCallbacks( repeatClick );
			}

			return true;
		}
	}

	/**
	 * Each bid helper sends its request, sets the turn data's player id to -1, and then collapses
	 * the controls.
	 */
	private void onBidCheck( TableData tableData )
	{
		requestCheck( tableData );
		tableData.getPlayerTurnChangeData().setIdPlayer( -1 );

		fastExitFromSetupControls();
	}

	private void onBidFold( TableData tableData )
	{
		requestFold( tableData );
		tableData.getPlayerTurnChangeData().setIdPlayer( -1 );

		fastExitFromSetupControls();
	}

	private void onBidRaise( TableData tableData )
	{
		requestRaise( tableData );
		tableData.getPlayerTurnChangeData().setIdPlayer( -1 );
		fastExitFromSetupControls();
	}

	/**
	 * Sends the turn data's seven-stud double bet directly, not the stored raise bet, so slider
	 * changes do not affect this bid.
	 */
	private void onBidDoubleRaise( TableData tableData )
	{
		long bid = tableData.getPlayerTurnChangeData().getSevenStudDoubleBet();
		stockActivity.sendMessage( BidRequest.createBid( tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), bid ) );
		tableData.getPlayerTurnChangeData().setIdPlayer( -1 );
		fastExitFromSetupControls();
	}

	/**
	 * Both setters store the amounts that requestCheck and requestRaise later send. The slider,
	 * active setup and all-in paths update them.
	 */
	private void onCheckCallChanged( TableData tableData, long checkCallBet )
	{
		tableData.setCheckCallBet( checkCallBet );
	}

	private void onRaiseChanged( TableData tableData, long raiseBet )
	{
		tableData.setRaiseBet( raiseBet );
	}

	private void onReplaceSelectedCards( TableData tableData )
	{
		stockActivity
			.sendLocalMessage( LocalDiscardCardsRequest.create( tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), false ) );
	}

	private void onReplaceNoCards( TableData tableData )
	{
		stockActivity
			.sendLocalMessage( LocalDiscardCardsRequest.create( tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), true ) );
	}

	/**
	 * Records the highest bet at the time of ticking. FOLD is chosen when there is a bet to call,
	 * CHECK_FOLD otherwise. Unticking resets the balance to 0 and the status to NOT_SET.
	 */
	private void onCheckFoldPreAction( boolean isChecked, PlayerTurnChangeData playerTurnChangeData, PlayerData myData )
	{
		if( isChecked )
		{
			playerTurnChangeData.setPreActionMoneyBalance( playerTurnChangeData.getTheHighestBet() );
			if( playerTurnChangeData.getTheHighestBet() > myData.getMoneyBid() )
			{
				playerTurnChangeData.setPreActionStatus( PreActionStatus.FOLD );
			}
			else
			{
				playerTurnChangeData.setPreActionStatus( PreActionStatus.CHECK_FOLD );
			}
		}
		else
		{
			playerTurnChangeData.setPreActionMoneyBalance( 0 );
			playerTurnChangeData.setPreActionStatus( PreActionStatus.NOT_SET );
		}
	}

	/**
	 * Same scheme as check-fold: CALL when the highest bet exceeds what the player has bid, CHECK
	 * otherwise, and NOT_SET with a 0 balance when unticked.
	 */
	private void onCheckCallPreAction( boolean isChecked, PlayerTurnChangeData playerTurnChangeData, PlayerData myData )
	{
		if( isChecked )
		{
			playerTurnChangeData.setPreActionMoneyBalance( playerTurnChangeData.getTheHighestBet() );
			if( playerTurnChangeData.getTheHighestBet() > myData.getMoneyBid() )
			{
				playerTurnChangeData.setPreActionStatus( PreActionStatus.CALL );
			}
			else
			{
				playerTurnChangeData.setPreActionStatus( PreActionStatus.CHECK );
			}
		}
		else
		{
			playerTurnChangeData.setPreActionMoneyBalance( 0 );
			playerTurnChangeData.setPreActionStatus( PreActionStatus.NOT_SET );
		}
	}

	/**
	 * Call-any does not depend on whether a bet is open; it only stores the current highest bet
	 * and the CALL_ANY status.
	 */
	private void onCallAnyPreAction( boolean isChecked, PlayerTurnChangeData playerTurnChangeData )
	{
		if( isChecked )
		{
			playerTurnChangeData.setPreActionMoneyBalance( playerTurnChangeData.getTheHighestBet() );
			playerTurnChangeData.setPreActionStatus( PreActionStatus.CALL_ANY );
		}
		else
		{
			playerTurnChangeData.setPreActionMoneyBalance( 0 );
			playerTurnChangeData.setPreActionStatus( PreActionStatus.NOT_SET );
		}
	}

	/**
	 * Raises only when raising is possible and no check was asked for; every other case sends the
	 * stored check/call bet.
	 */
	public void onCheckRaise( TableData tableData, boolean check )
	{
		if( !playerCantRaise( tableData ) && !check )
		{
			onBidRaise( tableData );
		}
		else
		{
			onBidCheck( tableData );
		}
	}

	/**
	 * Follows the same rule as the fold button: when checking is free, the subclass is told and no
	 * fold is sent.
	 */
	public void onFold( TableData tableData )
	{
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();

		if( playerCanCheck( playerTurnChangeData ) )
		{
			onPlayerCanCheck();
		}
		else
		{
			onBidFold( tableData );
		}
	}

	/**
	 * Any count of zero or less disables the replace command.
	 */
	public void discardCardCountChanged( int count )
	{
		if( count > 0 )
		{
			enableCardReplaceCommand( count );
		}
		else
		{
			disableCardReplaceCommand();
		}
	}

	/**
	 * Showing or mucking answers the server's ask, so the show / muck commands are not offered
	 * again.
	 */
	private void requestShowCards( TableData tableData )
	{
		tableData.getPlayerTurnChangeData().setShowCard( false );
		stockActivity.sendMessage( ShowCardsRequest.showCards( tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber() ) );
	}

	private void requestHideCards( TableData tableData )
	{
		tableData.getPlayerTurnChangeData().setShowCard( false );
		stockActivity
			.sendMessage( ShowCardsRequest.hideCards( tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber() ) );
	}

	private void requestBigBlindNextHand( TableData tableData )
	{
		stockActivity.sendMessage( PayBBOnNextHandRequest.create( tableData.getTableInformation().getId() ) );
	}

	private void requestFold( TableData tableData )
	{
		PlayerTurnChangeData turnChangeData = tableData.getPlayerTurnChangeData();
		// The fold request takes its table id from the turn data, while the other requests use the
		// table information id.
		stockActivity.sendMessage( BidRequest.createFold( turnChangeData.getIdTable(), tableData.getTableInformation().getHandNumber() ) );
	}

	private void requestCheck( TableData tableData )
	{
		long bid = tableData.getCheckCallBet();
		stockActivity.sendMessage( BidRequest.createBid( tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), bid ) );
	}

	private void requestRaise( TableData tableData )
	{
		long bid = tableData.getRaiseBet();
		stockActivity.sendMessage( BidRequest.createBid( tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), bid ) );
	}

	/**
	 * Example: a minimum bet of 20 with 20 already bet, or a minimum bet of 0, both allow a check.
	 */
	protected boolean playerCanCheck( PlayerTurnChangeData playerTurnChangeData )
	{
		long minimumBet = playerTurnChangeData.getMinimumBet();
		return minimumBet == 0 || minimumBet == playerTurnChangeData.getPlayerAlreadyBet();
	}

	private void performClickOnView( final View view )
	{
		// The first repeat comes 500 ms after the press, then one every 50 ms. Each press replaces
		// the shared repeatClick field, which is the runnable onTouch removes.
		int initialRepeatDelay = 500;
		int repeatIntervalInMilliseconds = 50;
		repeatClick = new Runnable()
		{
			@Override public void run()
			{
				view.performClick();
				// The runnable re-posts itself, so it keeps firing until the ACTION_UP or
				// ACTION_CANCEL handling in onTouch removes it.
				view.postDelayed( this, repeatIntervalInMilliseconds );
			}
		};
		view.postDelayed( repeatClick, initialRepeatDelay );
	}

	/**
	 * The maximum is applied before the minimum, so when the minimum raise exceeds the maximum the
	 * minimum wins. Example: minimum 40, maximum 30, desired 100 gives 30 and then 40.
	 */
	private long getValidPot( long desiredPot, PlayerTurnChangeData playerTurnChangeData )
	{
		if( desiredPot > playerTurnChangeData.getMaximumRaise() )
		{
			desiredPot = playerTurnChangeData.getMaximumRaise();
		}
		if( desiredPot < playerTurnChangeData.getMinimumRaise() )
		{
			desiredPot = playerTurnChangeData.getMinimumRaise();
		}
		return desiredPot;
	}

	/**
	 * No-op controller: every view hook does nothing, double taps never bid, and the card count is
	 * ignored.
	 */
	public static class Null extends GameControlsController
	{
		@Override public void init( StockActivity stockActivity, SettingsData settingsData )
		{
			// Passes null on to the base init, so the stockActivity field stays null in this
			// controller.
			super.init( null, null );
		}

		@Override public void discardCardCountChanged( int count )
		{}

		@Override protected void enableBetSeekBar( boolean enable )
		{}

		@Override protected boolean shouldBidOnCardDoubleTap()
		{
			return false;
		}

		@Override protected void showMackCommands()
		{}

		@Override protected void showActiveCommands()
		{}

		@Override protected void resetPassiveCommandsUI()
		{}

		@Override protected void setCommandSeekBarLimitValues( long maximumRaise, long minimumRaise, long blind )
		{}

		@Override protected void resetAllControls()
		{}

		@Override protected void enableCardReplaceCommand( int numberOfSelectedCards )
		{}

		@Override protected void disableCardReplaceCommand()
		{}

		@Override protected void showCardReplaceCommands()
		{}

		@Override protected void onPlayerCantRaise()
		{}

		@Override protected void onPlayerCanCheck()
		{}

		@Override protected void onShowPotCommand()
		{}

		@Override protected void onShowPreFlopCommand1( boolean canAffordPreFlopButton, CustomizedPassiveButton preFlopButton )
		{}

		@Override protected void onShowPreFlopCommand2( boolean canAffordPreFlopButton, CustomizedPassiveButton preFlopButton )
		{}

		@Override protected void onShowPreFlopCommand3( boolean canAffordPreFlopButton, CustomizedPassiveButton preFlopButton )
		{}

		@Override protected void onShowPostFlopCommand1( boolean canAffordPostFlopButton, CustomizedPassiveButton postFlopButton )
		{}

		@Override protected void onShowPostFlopCommand2( boolean canAffordPostFlopButton, CustomizedPassiveButton postFlopButton )
		{}

		@Override protected void onShowPostFlopCommand3( boolean canAffordPostFlopButton, CustomizedPassiveButton postFlopButton )
		{}

		@Override protected void onMinusCommand( long newBidValue )
		{}

		@Override protected void onPlusCommand( long newBidValue, long minimumRaise )
		{}

		@Override protected void onCommand1( long newBidValue )
		{}

		@Override protected void onCommand2( long newBidValue )
		{}

		@Override protected void onCommand3( long newBidValue )
		{}

		@Override public void onHandReplayStarted()
		{}

		@Override public void onHandReplayPaused()
		{}

		@Override public void onHandReplayNext()
		{}

		@Override public void onHandReplayStopped()
		{}

		@Override protected void onCheckFoldPreActionChecked( boolean isChecked )
		{}

		@Override protected void onCheckCallPreActionChecked( boolean isChecked )
		{}

		@Override protected void onCallAnyPreActionChecked( boolean isChecked )
		{}

		@Override protected void fastExitFromSetupControls()
		{}

		@Override protected void onBigBlindClicked()
		{}

		@Override protected void onShowCardsClicked()
		{}

		@Override protected void onHideCardsClicked()
		{}

		@Override protected void handlePassiveUi( Context context, boolean showToCall, boolean hasAlreadyPlayedInThisRound,
			String minimumBetValue, boolean callAnySelected, boolean checkFoldSelected, boolean checkCallSelected )
		{}

		@Override protected void setupAllInUI( Context context, String betValue )
		{}

		@Override protected void setupOnlyAllInUI( Context context, long maximumRaise, String userFriendlyMinRaise )
		{}

		@Override protected void setupBetRaise( Context context, boolean isCheck, double sevenStudDoubleBet, long currentBet,
			String minRaiseValue, String sevenStudDoubleBetValue )
		{}

		@Override protected void setupCheckCallUI( Context context, boolean isCheck, boolean isBringIn, String betValue )
		{}

		@Override protected void setupBigBlindCommandsListener( GameCommandsClickListener gameCommandsClickListener )
		{}

		@Override protected void setupHandReplayCommandsListener( GameCommandsClickListener gameCommandsClickListener )
		{}

		@Override protected void setupMackCommandsListener( GameCommandsClickListener gameCommandsClickListener )
		{}

		@Override protected void setupPassiveCommandsListener( GameCommandsClickListener gameCommandsClickListener )
		{}

		@Override protected void setupActiveCommandsListener( GameCommandsClickListener gameCommandsClickListener,
			GameCommandsSeekBarListener gameCommandsSeekBarListener )
		{}

		@Override protected void setupTableName( String name )
		{}

		@Override protected void showBigBlindCommands()
		{}

		@Override protected void showHandReplayCommands()
		{}

		@Override protected void showPassiveCommands()
		{}

		@Override protected void onProgressChanged( Context context, boolean isCheck, String minRaiseValue )
		{}
	}
}
