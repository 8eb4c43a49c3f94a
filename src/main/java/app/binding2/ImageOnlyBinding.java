package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import binding.ViewBinding;

/**
 * Exposes one AppCompatImageView as image; the constructor performs no lookup.
 */
public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    public ImageOnlyBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView image) {
        this.image = image;
    }
}
