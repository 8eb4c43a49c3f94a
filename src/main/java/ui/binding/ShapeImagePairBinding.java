/*
 * Holds two shapeable images supplied by the caller and treats the first as root, so getRoot never
 * returns imageSecond. No factory here looks either one up by id.
 */
package ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImagePairBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView imageFirst;

    @NonNull
    public final ShapeableImageView imageSecond;

    public ShapeImagePairBinding(@NonNull ShapeableImageView imageFirst,
            @NonNull ShapeableImageView imageSecond) {
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return imageFirst;
    }
}
