/*
 * Feeds two lobby controllers their actions directly, with no service running.
 * AccountSetReferralController gets five referral results, and RingDialogController gets two
 * open-table-details actions; the shared calls list records which callback ran and in what order.
 * The referral controller is built with null and only handleAction is used.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import static org.junit.Assert.assertEquals;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lobby's answers: the result of a club (referral) request, and the details of a ring table.
 */
public class ClubAndRingDialogTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a referral answer whose value is the result and whose two texts are the code and the
     * club name.
     */
    private void referralResult(AccountSetReferralController controller, long result) {
        ServerMessageData message = new ServerMessageData();
        message.setValue(result);
        message.setText("CODE");
        message.setText2("Club");
        controller.handleAction("com.melsaro.mobilepoker.gameservice.ACCOUNT_SET_REFERRAL_ACTION",
                AccountSetReferralData.getInstance(message));
    }

    @Test
    public void eachReferralResultReachesItsOwnAnswer() {
        AccountSetReferralController controller = new AccountSetReferralController(null);
        controller.addCallback(new AccountSetReferralCallback() {
            @Override
            public void onNewReferralSet(String referral, String newReferralClub) {
                calls.add("joined " + referral + " " + newReferralClub);
            }

            @Override
            public void onNoReferralChange() {
                calls.add("no change");
            }

            @Override
            public void onNoRequestedReferralFound(String referral) {
                calls.add("not found " + referral);
            }

            @Override
            public void onReferralError(String message) {
                calls.add("error " + message);
            }

            @Override
            public void onLeave(String oldClub) {
                calls.add("left " + oldClub);
            }
        });

        // Results 1 to 5 each reach a different callback, in the order of the expected list.
        for (long result = 1; result <= 5; result++) {
            referralResult(controller, result);
        }

        // The club name reaches joined and left, while not found and error receive the code.
        assertEquals(Arrays.asList("joined CODE Club", "no change", "not found CODE", "left Club", "error CODE"), calls);
    }

    @Test
    public void onlyRingTableDetailsOpenTheRingDialog() {
        RingDialogController controller = new RingDialogController();
        controller.addCallback(tableId -> calls.add("ring " + tableId));

        // A tournament table's details must not open the ring dialog, so only table 3 is recorded.
        controller.handleLocalAction("com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION",
                new LocalOpenTableDetailsData(4, TableType.TOURNAMENT));
        controller.handleLocalAction("com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION",
                new LocalOpenTableDetailsData(3, TableType.RING));

        assertEquals(Arrays.asList("ring 3"), calls);
    }
}
