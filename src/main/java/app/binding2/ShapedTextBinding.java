/*
 * Holds a ShapeableImageView and two TextViews under a ConstraintLayout that getRoot returns.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapedTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    /**
     * Parameter order differs from field order: the two texts come first, then root, then image,
     * so callers must follow this signature rather than the field list.
     */
    public ShapedTextBinding(@NonNull TextView first, @NonNull TextView second,
            @NonNull ConstraintLayout root, @NonNull ShapeableImageView image) {
        this.root = root;
        this.image = image;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
