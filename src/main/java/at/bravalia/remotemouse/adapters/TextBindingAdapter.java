package at.bravalia.remotemouse.adapters;

import android.widget.TextView;

/**
 * Text binding for bound text views.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /**
     * Binding adapter that sets the given text on every call.
     */
    public static void bindText(TextView view, String text) {
        view.setText(text);
    }
}
