/*
 * Pairs a root image view with a second image view passed in separately. The constructor keeps
 * both as given, so nothing stops them from being the same view.
 */
package app.binding3;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imageView;

    public ImageBinding(
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2
    ) {
        this.rootView = imageView;
        this.imageView = imageView2;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }
}
