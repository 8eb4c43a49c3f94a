/*
 * Binding for a product row with a ConstraintLayout root, an icon, a ShapeableImageView and title
 * and subtitle TextViews; the root is exposed both as rootLayout and through getRoot.
 */
package binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemProductBinding implements ViewBinding {
    public final @NonNull ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order: icon, title, subtitle, root, image. The first
     * TextView becomes titleText and the second subtitleText.
     */
    public ItemProductBinding(
        @NonNull ImageView ico,
        @NonNull TextView txtView,
        @NonNull TextView txtText,
        @NonNull ConstraintLayout conLayout,
        @NonNull ShapeableImageView imView
    ) {
        this.rootLayout = conLayout;
        this.icon = ico;
        this.imageView = imView;
        this.titleText = txtView;
        this.subtitleText = txtText;
    }
    public final @NonNull ImageView icon;
    public final @NonNull ShapeableImageView imageView;
    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
