/*
 * Holds a LinearLayout with title and subtitle TextViews, like the other text-pair bindings,
 * except that the root is private.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link LayoutBinding} for a view from a resource layout.
 */
public final class TitledTextPairBinding implements ViewBinding {
    /**
     * Private root, readable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public TitledTextPairBinding(
            @NonNull LinearLayout layout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        // The layout argument becomes the root; the two TextViews are stored unchanged.
        this.rootView = layout;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout given to the constructor.
        return rootView;
    }
}
