package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Frame layout and its image. Both are kept, the frame first.
 */
public final class FrameImageBinding implements a_2 {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    public FrameImageBinding(@NonNull FrameLayout frame, @NonNull ImageView image) {
        this.frame = frame;
        this.image = image;
    }
}
