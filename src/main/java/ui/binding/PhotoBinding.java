package ui.binding;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

import p1.a_2;

/**
 * Holds one PhotoView. There is no separate root parameter.
 */
public final class PhotoBinding implements a_2 {
    @NonNull
    public final PhotoView photo;

    public PhotoBinding(@NonNull PhotoView photo) {
        this.photo = photo;
    }
}
