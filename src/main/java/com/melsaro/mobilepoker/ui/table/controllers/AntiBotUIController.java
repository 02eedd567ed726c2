/*
 * initView must run before updateData, since updateData and its timer use the banner view that
 * initView finds. The question field is shared between updateData and the tap handler. Each
 * updateData cancels the running countdown before it starts a new one, so at most one timer writes
 * to the banner.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AntiBotAnswerRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;

/**
 * A banner over the table that tells the player an anti-bot question is waiting, with a
 * countdown. A tap on it shows the question with its answers, and the answer chosen goes to the
 * server. Null data hides it.
 */
public class AntiBotUIController extends StockUIController<AntiBotQuestionData> {

    /**
     * The banner shows whole seconds left, rounded down: a tick with 59,500 ms left shows 59,500 /
     * 1000 = 59.
     */
    private static final long ANSWER_MILLIS = 60_000L;
    private static final long TICK_MILLIS = 1000L;

    private TextView antiBotView;
    private CountDownTimer timer;
    private AntiBotQuestionData question;

    /**
     * No-op variant used before the controllers are created.
     */
    public static class Null extends AntiBotUIController {

        public Null(StockActivity stockActivity) {
            super(stockActivity);
        }

        @Override
        public void initView(View view) {
        }

        @Override
        public void updateData(AntiBotQuestionData data) {
        }

        @Override
        public void cancelTimer() {
        }
    }

    public AntiBotUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    public void initView(View view) {
        antiBotView = view.findViewById(R.id.table2_anti_bot);
        // Hidden until a question arrives; the click listener stays set, but a gone view takes no
        // taps.
        antiBotView.setVisibility(View.GONE);
        antiBotView.setOnClickListener(v -> showAnswers());
    }

    @Override
    public void updateData(AntiBotQuestionData data) {
        // Cancelling first means that a new question, or null, never leaves the old countdown
        // writing to the banner.
        cancelTimer();
        question = data;
        if (data == null) {
            antiBotView.setVisibility(View.GONE);
            return;
        }
        antiBotView.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(ANSWER_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                antiBotView.setText(antiBotView.getContext().getString(R.string.table2_anti_bot, millisUntilFinished / TICK_MILLIS));
            }

            @Override
            public void onFinish() {
                // Only the banner hides here; question keeps its value until the next updateData.
                antiBotView.setVisibility(View.GONE);
            }
        }.start();
    }

    private void showAnswers() {
        // A tap with no question or no answer list does nothing.
        if (question == null || question.getAnswers() == null) {
            return;
        }
        // Captured in a local, so the answer is sent for the question that was shown, even if
        // updateData replaces the field before the user picks.
        AntiBotQuestionData asked = question;
        // which is the position of the picked item, so the answer goes to the server as an index
        // into getAnswers.
        new AlertDialog.Builder(stockActivity)
                .setTitle(asked.getQuestion())
                .setItems(asked.getAnswers().toArray(new String[0]),
                        (dialog, which) -> stockActivity.sendMessage(AntiBotAnswerRequest.create(asked.getId(), which)))
                .show();
    }

    /**
     * This can be called when no timer is running. Null overrides it to do nothing.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
