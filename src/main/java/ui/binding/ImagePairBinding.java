package ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Despite the name, it keeps one image. The root is not stored.
 */
public final class ImagePairBinding implements a_2 {
    @NonNull
    public final ImageView image;

    public ImagePairBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.image = image;
    }
}
