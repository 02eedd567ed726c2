package com.melsaro.mobilepoker.ui.table.controllers;

/**
 * The landscape command bar. The landscape layout uses the same command ids as the portrait one,
 * so it behaves as the portrait bar.
 */
public class LandscapeGameControlsViewController extends RegularPortraitGameControlsViewController {
}
