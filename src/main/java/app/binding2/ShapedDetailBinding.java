/*
 * Exposes a ShapeableImageView and three TextViews from a ConstraintLayout, which is the public
 * root field and the getRoot result.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapedDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    /**
     * first, second and third all share the TextView type, so their order in the call is the only
     * thing that maps them to the fields.
     */
    public ShapedDetailBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image,
            @NonNull TextView first, @NonNull TextView second, @NonNull TextView third) {
        this.root = root;
        this.image = image;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
