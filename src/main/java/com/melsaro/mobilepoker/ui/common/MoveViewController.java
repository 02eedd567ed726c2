package com.melsaro.mobilepoker.ui.common;

/**
 * Moving a view by dragging. Its callback hears when a movement starts and where the view ended.
 */
public class MoveViewController {

    /**
     * Told when the user starts moving a view and where the view ended when the movement ends.
     */
    public interface MoveViewCallback {
        void onViewMovementStarted();

        void onViewMovementEnded(float rotation, float pivotX, float pivotY, float translationX);
    }
}
