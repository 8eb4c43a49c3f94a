/*
 * Holds a ShapeableImageView root and a second ShapeableImageView reference, both passed in by the
 * caller. Nothing here relates the two or looks either one up.
 */
package ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView image;

    public ShapeImageBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }
}
