/*
 * Holds a row built from a ConstraintLayout root, one image view and one title text view. All
 * three are public final fields, and getRoot returns the same root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * The root comes first here, although icon is the first field declared.
     */
    public ImageRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
