package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;

import java.util.List;

/**
 * The emotiken shop: the packages, and a bought package.
 */
public interface ShopEmotikenCallback extends Callback {

    void onEmotikenPackages(List<EmotikenPackageData> packages);

    void onSuccessfullyBought();
}
