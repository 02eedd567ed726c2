package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Activity;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;

/**
 * Opens and closes the drawers of a screen's DrawerLayout (id drawer_layout). A side without a
 * default drawer stays locked closed; a screen without drawers has no layout and every call does
 * nothing.
 */
public class DrawerManager {

    private final DrawerLayout drawerLayout;

    DrawerManager(Activity activity, boolean enabled, DrawerActor leftActor, DrawerActor rightActor) {
        drawerLayout = enabled ? activity.findViewById(R.id.drawer_layout) : null;
        if (drawerLayout != null) {
            if (leftActor == null) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
            }
            if (rightActor == null) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            }
        }
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null
                && (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END));
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    void openDrawer(DrawerActor drawerActor) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(drawerActor.getGravity());
        }
    }
}
