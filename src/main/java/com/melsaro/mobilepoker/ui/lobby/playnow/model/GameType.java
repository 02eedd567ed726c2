package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import java.io.Serializable;

/**
 * The play-now game variant. A new one stands above every real variant, so that the default pick
 * over the table summaries replaces it with the first real one.
 */
public class GameType implements Serializable {

    private int variant = Integer.MAX_VALUE;
    private boolean hiLo;

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public void setHiLo(boolean hiLo) {
        this.hiLo = hiLo;
    }
}
