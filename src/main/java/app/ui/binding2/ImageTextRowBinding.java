/*
 * Holds references to a LinearLayout root with one ImageView and one TextView label, and exposes
 * that root through ViewBinding.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link LayoutBinding} for a view from a resource layout.
 */
public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    /**
     * Only stores the three views; it performs no lookup, inflation or null check.
     */
    public ImageTextRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText
    ) {

        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as the public rootLayout field.
        return rootLayout;
    }
}
