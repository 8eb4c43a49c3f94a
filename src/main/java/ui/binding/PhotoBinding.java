/*
 * Wraps a layout whose root is a PhotoView. bind casts the view it is given rather than searching
 * for an id.
 */
package ui.binding;

import android.view.View;
import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoBinding implements ViewBinding {
    @NonNull
    public final PhotoView photo;

    public PhotoBinding(@NonNull PhotoView photo) {
        this.photo = photo;
    }

    @Override
    @NonNull
    public PhotoView getRoot() {
        return photo;
    }

    @NonNull
    public static PhotoBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException here.
        return new PhotoBinding((PhotoView) rootView);
    }
}
