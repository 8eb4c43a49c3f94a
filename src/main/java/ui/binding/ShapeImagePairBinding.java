package ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import p1.a_2;

/**
 * Two shaped image views with no root parameter. They share a type, so order sets which one is
 * first.
 */
public final class ShapeImagePairBinding implements a_2 {
    @NonNull
    public final ShapeableImageView imageFirst;

    @NonNull
    public final ShapeableImageView imageSecond;

    public ShapeImagePairBinding(@NonNull ShapeableImageView imageFirst,
            @NonNull ShapeableImageView imageSecond) {
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }
}
