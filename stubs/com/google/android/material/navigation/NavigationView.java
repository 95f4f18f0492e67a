// Stand-in for Material Components' NavigationView: a plain FrameLayout with the listener interface galvatra.NavigationMenuManager implements.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

/**
 * Has no setNavigationItemSelectedListener, so no OnNavigationItemSelectedListener is ever called,
 * unlike Material's NavigationView, which calls it when a menu item is tapped.
 */
public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
