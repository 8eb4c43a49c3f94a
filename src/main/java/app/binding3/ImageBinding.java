package app.binding3;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

/**
 * Holds one image view, set once in the constructor.
 */
public final class ImageBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    public ImageBinding(
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2
    ) {
        this.imageView = imageView2;
    }

}
