/*
 * Pairs a FrameLayout root with a ShapeableImageView, both given by the caller. There is no bind
 * or inflate, so construction does no lookup and no checks.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameShapeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ShapeableImageView image;

    public FrameShapeBinding(@NonNull FrameLayout frame, @NonNull ShapeableImageView image) {
        this.frame = frame;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return frame;
    }
}
