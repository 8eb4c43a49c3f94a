/*
 * Groups a ConstraintLayout with a shapeable image and a text, all passed in by the caller. The
 * layout is exposed both as the public container field and through getRoot. No lookup or inflation
 * happens here.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView text;

    public ShapeImageTextBinding(@NonNull ConstraintLayout container,
            @NonNull ShapeableImageView image, @NonNull TextView text) {
        this.container = container;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return container;
    }
}
