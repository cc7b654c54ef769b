package at.bravalia.remotemouse.adapters;

import android.view.View;

/**
 * Click binding for the touch screen buttons.
 */
public final class TouchBindingAdapter {

    private TouchBindingAdapter() {
    }

    // The listener is set first, since setting a listener makes a view clickable again.
    public static void bindClickListener(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        // Applied last, so false leaves the view unclickable while keeping its listener.
        view.setClickable(clickable);
    }
}
