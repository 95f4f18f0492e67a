// Stand-in for AndroidX DrawerLayout: a plain FrameLayout, which galvatra.NavigationMenuManager only passes on.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * AndroidX DrawerLayout extends ViewGroup, not FrameLayout.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }
}
