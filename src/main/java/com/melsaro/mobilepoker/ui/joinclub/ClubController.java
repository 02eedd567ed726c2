/*
 * Keeps the lobby's club label in step with the member's club. init must run first, because every
 * other method writes to the label it finds. Settings fill in the club through the bundle made by
 * createClubBundleFromSettings. The outcome of a join attempt is reported through onJoinToClub,
 * onNoChange or onClubNotFound, and leaving through onLeave. Joining and leaving also send a local
 * message saying whether the member is now in a club.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserIsInClubRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * The club panel of the landscape lobby. It shows the club the member is in, and a tap asks for a
 * club's code to join; joining or leaving one switches the lobby between the club's and the world
 * currency.
 */
public class ClubController {

    /**
     * Bundle key under which the member's club name is stored and later read back by
     * updateDataFromSettings.
     */
    private static final String REFERRAL_CLUB = "referral_club";

    private PokerTextView clubName;

    /**
     * The club part of the settings, in the form the panel reads: the club the member is in.
     */
    public static Bundle createClubBundleFromSettings(SettingsData settingsData) {
        Bundle bundle = new Bundle();
        bundle.putString(REFERRAL_CLUB, settingsData.getReferralClub());
        return bundle;
    }

    public void init(StockActivity activity) {
        clubName = activity.findViewById(R.id.lobby_club_name);
        // The label starts with the no-club text until the settings or a join name a club.
        clubName.setText(R.string.club_none);
        clubName.setOnClickListener(v -> activity.showPokerDialog(JoinClubDialog.class));
    }

    public void updateDataFromSettings(StockActivity activity, String serverHttp, Bundle clubSettings) {
        String club = clubSettings.getString(REFERRAL_CLUB);
        // A null or empty club leaves the label as it is, so settings without a club never clear a
        // name set by an earlier join.
        if (!TextUtils.isEmpty(club)) {
            clubName.setText(club);
        }
    }

    public void onJoinToClub(StockActivity activity, String newReferralClub, String referral) {
        clubName.setText(newReferralClub);
        // Sends true to mark the member as in a club; onLeave sends false.
        activity.sendLocalMessage(LocalUserIsInClubRequest.create(true));
        Toast.makeText(activity, activity.getString(R.string.club_joined, newReferralClub), Toast.LENGTH_SHORT).show();
    }

    public void onNoChange(StockActivity activity) {
        Toast.makeText(activity, R.string.club_no_change, Toast.LENGTH_SHORT).show();
    }

    public void onClubNotFound(StockActivity activity, String referral) {
        Toast.makeText(activity, activity.getString(R.string.club_not_found, referral), Toast.LENGTH_SHORT).show();
    }

    public void onLeave(StockActivity activity, String oldClub) {
        clubName.setText(R.string.club_none);
        activity.sendLocalMessage(LocalUserIsInClubRequest.create(false));
        Toast.makeText(activity, activity.getString(R.string.club_left, oldClub), Toast.LENGTH_SHORT).show();
    }

    /**
     * Every override has an empty body, so init never looks up the label and none of the calls
     * change text, show toasts or send messages.
     */
    public static class Null extends ClubController {
        @Override
        public void init(StockActivity activity) {
        }

        @Override
        public void updateDataFromSettings(StockActivity activity, String serverHttp, Bundle clubSettings) {
        }

        @Override
        public void onJoinToClub(StockActivity activity, String newReferralClub, String referral) {
        }

        @Override
        public void onNoChange(StockActivity activity) {
        }

        @Override
        public void onClubNotFound(StockActivity activity, String referral) {
        }

        @Override
        public void onLeave(StockActivity activity, String oldClub) {
        }
    }
}
