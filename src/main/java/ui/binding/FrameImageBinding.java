/*
 * Binds a FrameLayout root that holds a preview ImageView. bind looks the image up by id, casts
 * the root, and passes both to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

public final class FrameImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageViewPreview;

    public FrameImageBinding(@NonNull FrameLayout frame, @NonNull ImageView imageViewPreview) {
        this.frame = frame;
        this.imageViewPreview = imageViewPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return frame;
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        int id = R.id.imageViewPreview;
        ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
        // A missing image throws before the root cast runs, so the error names imageViewPreview
        // even if the root is also of the wrong type.
        if (imageViewPreview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new FrameImageBinding((FrameLayout) rootView, imageViewPreview);
    }
}
