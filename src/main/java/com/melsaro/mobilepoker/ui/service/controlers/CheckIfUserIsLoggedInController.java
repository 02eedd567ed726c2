/*
 * Answers a login-status check by dispatching PokerConnection's current login status, read inside
 * the dispatch lambda, to the callbacks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerConnection;

public class CheckIfUserIsLoggedInController extends DefaultController<CheckIfUserIsLoggedInCallback> {
    private final PokerConnection pokerConnection;

    public CheckIfUserIsLoggedInController(PokerConnection pokerConnection) {
        this.pokerConnection = pokerConnection;
    }

    @Override
    protected void handleCheckIfUserIsLoggedIn() {
        dispatchData(callback -> callback.onCheckIfUserIsLoggedInResponse(pokerConnection.getLoginStatus()));
    }
}
