package com.melsaro.mobilepoker.ui.table.controllers;

/**
 * Portrait version of TablePlayerCardsController. A tap on the own cards is handled by
 * RegularPortraitTableViewController.onCardClicked, which draws them again enlarged or normal.
 */
public class RegularPortraitCardsController extends TablePlayerCardsController {
}
