// Stand-in for Material Components' FloatingActionButton: a plain ImageButton with the listener class velrilin.FloatingActionButton extends.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Has no show or hide, so no OnVisibilityChangedListener is ever called, unlike Material's
 * FloatingActionButton, whose show(listener) and hide(listener) call onShown and onHidden.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Both callbacks do nothing unless overridden. */
    public abstract static class OnVisibilityChangedListener {
        public void onShown(FloatingActionButton fab) {
        }

        public void onHidden(FloatingActionButton fab) {
        }
    }
}
