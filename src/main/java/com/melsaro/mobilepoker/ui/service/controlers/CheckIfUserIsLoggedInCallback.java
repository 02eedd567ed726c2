package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;

/**
 * The answer to a local "is the user logged in" request.
 */
public interface CheckIfUserIsLoggedInCallback extends Callback {

    void onCheckIfUserIsLoggedInResponse(PokerConnectionImpl.LoginStatus loginStatus);
}
