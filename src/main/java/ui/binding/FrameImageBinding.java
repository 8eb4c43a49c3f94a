package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Frame layout and its image. Both are kept, the frame first.
 */
public final class FrameImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    public FrameImageBinding(@NonNull FrameLayout frame, @NonNull ImageView image) {
        this.frame = frame;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return frame;
    }
}
