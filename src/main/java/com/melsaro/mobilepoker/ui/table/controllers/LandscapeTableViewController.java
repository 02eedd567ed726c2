/*
 * Landscape form of the table view controller. It forwards card, reveal, discard and status events
 * to the PlayerView found by the player's id and ignores events for ids with no view. Seating
 * picks the view by rank instead, and the table background is always the landscape image.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class LandscapeTableViewController extends TableViewController {
	@Override
	public void init(StockActivity stockActivity, ScreenOrientation screenOrientation) {
		super.init(stockActivity, screenOrientation);
	}

	@Override
	public void sendCardHidden(List<CardData> cards, int playerId, CardConfig config, boolean animateCards) {
		// The base class handles the event first. The player's own view then hides its cards, only
		// if a view exists for that id.
		super.sendCardHidden(cards, playerId, config, animateCards);

		PlayerView playerView = getPlayerViewById(playerId);
		if (playerView != null) {
			playerView.onCardHidden(cards, config);
		}
	}

	@Override
	public void revealCard(RevealCardData revealCardData, CardConfig config) {
		PlayerView playerView = getPlayerViewById(revealCardData.getIdPlayer());
		if (playerView != null) {
			// The chat bubble is cleared before the reveal, but only when the player has a view.
			forceHideChatBubble();
			playerView.onRevealCard(revealCardData, config);
		}
	}

	@Override
	public void cardDiscard(CardDiscardData cardDiscardData) {
		PlayerView playerView = getPlayerViewById(cardDiscardData.getIdPlayer());
		if (playerView != null) {
			playerView.onCardDiscard(cardDiscardData);
		}
	}

	@Override
	public void onCardClicked(TableData tableData, CardConfig cardConfig) {

	}

	@Override
	public void playerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig, String url) {
		PlayerView playerView = getPlayerViewById(playerStatusData.getIdPlayer());
		if (playerView != null) {
			// The highlight is stopped before the player data is re-applied, so the view does not
			// keep showing the player as active.
			playerView.stopActivePlayerAnimation();
			parsePlayerData(playerView, playerData, tableData, cardConfig, url);
		}
	}

	@Override
	public void playerTakeSeat(TableData tableData, PlayerData playerData,
	                           boolean updateTableInformation, CardConfig cardConfig,
	                           String url) {
		// The seat view is chosen by rank and table id, not by player id, and there is no null
		// check here, unlike the other handlers.
		PlayerView playerView = getPlayerViewByPosition(playerData.getRank(), tableData.getTableInformation().getId());

		parsePlayerData(playerView, playerData, tableData, cardConfig, url);

		// Callers pass false to update only the seat and skip the full table refresh below.
		if (!updateTableInformation) {
			return;
		}

		tableInformation(tableData, cardConfig, url);
	}

	@Override
	protected void setTableBackgroundImage(StockActivity stockActivity) {
		((ImageView) stockActivity.findViewById(R.id.tableBackground))
				.setImageDrawable(stockActivity.getResources().getDrawable(
						stockActivity.getResources().getPokerTableBackground(ScreenOrientation.REGULAR_LANDSCAPE)));
	}
}
