/*
 * Wraps a layout whose root is itself an AppCompatImageView, holding the root and an image
 * reference side by side.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Nothing requires rootView and image to be different views; the same image view may be passed
     * for both.
     */
    public ImageOnlyBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }
}
