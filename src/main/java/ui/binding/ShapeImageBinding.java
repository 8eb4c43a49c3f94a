package ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import p1.a_2;

/**
 * The root is itself a shaped image view. Only image is stored.
 */
public final class ShapeImageBinding implements a_2 {
    @NonNull
    public final ShapeableImageView image;

    public ShapeImageBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView image) {
        this.image = image;
    }
}
