/*
 * Holds an immutable snapshot of the nine stored button ids, read from CustomizePreferences in one
 * go by fetchData. The id getters return the raw ints, which the controller matches against
 * spinner lists. The object getters resolve each id to a CustomizedPassiveButton through
 * getButtonById. A snapshot does not follow later preference writes, so a new fetchData is needed
 * to see them.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;

public class CustomizedSettingsData {

    /**
     * The fields are final and set only by the private constructor, so fetchData is the only way
     * to build an instance.
     */
    private final int preFlopButton1;
    private final int preFlopButton2;
    private final int preFlopButton3;

    private final int postFlopButton1;
    private final int postFlopButton2;
    private final int postFlopButton3;

    private final int postFlopNlButton1;
    private final int postFlopNlButton2;
    private final int postFlopNlButton3;

    /**
     * Argument order is pre-flop, pot-limit, then no-limit, three each. All are plain ints, so
     * swapping two still compiles.
     */
    private CustomizedSettingsData(int preFlopButton1, int preFlopButton2, int preFlopButton3,
                                   int postFlopButton1, int postFlopButton2, int postFlopButton3,
                                   int postFlopNlButton1, int postFlopNlButton2, int postFlopNlButton3) {

        this.preFlopButton1 = preFlopButton1;
        this.preFlopButton2 = preFlopButton2;
        this.preFlopButton3 = preFlopButton3;
        this.postFlopButton1 = postFlopButton1;
        this.postFlopButton2 = postFlopButton2;
        this.postFlopButton3 = postFlopButton3;
        this.postFlopNlButton1 = postFlopNlButton1;
        this.postFlopNlButton2 = postFlopNlButton2;
        this.postFlopNlButton3 = postFlopNlButton3;
    }

    /**
     * Makes nine separate preference reads. Unsaved slots come back as defaults, for example 2001,
     * 2002 and 2003 for both post-flop groups.
     */
    public static CustomizedSettingsData fetchData(Context context) {
        return new CustomizedSettingsData(
                CustomizePreferences.getPreFlopButton1(context),
                CustomizePreferences.getPreFlopButton2(context),
                CustomizePreferences.getPreFlopButton3(context),

                CustomizePreferences.getPostFlopButton1(context),
                CustomizePreferences.getPostFlopButton2(context),
                CustomizePreferences.getPostFlopButton3(context),

                CustomizePreferences.getPostFlopNlButton1(context),
                CustomizePreferences.getPostFlopNlButton2(context),
                CustomizePreferences.getPostFlopNlButton3(context)
        );
    }

    public int getPreFlopButton1Id() {
        return preFlopButton1;
    }

    public int getPreFlopButton2Id() {
        return preFlopButton2;
    }

    public int getPreFlopButton3Id() {
        return preFlopButton3;
    }

    public int getPostFlopButton1Id() {
        return postFlopButton1;
    }

    public int getPostFlopButton2Id() {
        return postFlopButton2;
    }

    public int getPostFlopButton3Id() {
        return postFlopButton3;
    }

    public int getPostFlopNlButton1Id() {
        return postFlopNlButton1;
    }

    public int getPostFlopNlButton2Id() {
        return postFlopNlButton2;
    }

    public int getPostFlopNlButton3Id() {
        return postFlopNlButton3;
    }

    /**
     * Pre-flop lookups pass isNoLimit false, which has no effect because the pre-flop list ignores
     * it. Each call builds and scans a new list.
     */
    public CustomizedPassiveButton getPreFlopButton1() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton1Id(), true, false);
    }

    public CustomizedPassiveButton getPreFlopButton2() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton2Id(), true, false);
    }

    public CustomizedPassiveButton getPreFlopButton3() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton3Id(), true, false);
    }

    /**
     * Pot-limit lookups use the list without all-in. The controller stores only ids from that list
     * in these keys, so they resolve, while any other id gives null.
     */
    public CustomizedPassiveButton getPostFlopButton1() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton1Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopButton2() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton2Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopButton3() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton3Id(), false, false);
    }

    /**
     * No-limit lookups include all-in, id 2005, so that choice resolves here but would give null
     * through the pot-limit getters.
     */
    public CustomizedPassiveButton getPostFlopNlButton1() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton1Id(), false, true);
    }

    public CustomizedPassiveButton getPostFlopNlButton2() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton2Id(), false, true);
    }

    public CustomizedPassiveButton getPostFlopNlButton3() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton3Id(), false, true);
    }
}
