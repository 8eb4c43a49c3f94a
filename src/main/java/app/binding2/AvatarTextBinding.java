/*
 * Holds direct references to an avatar image and a text label under a ConstraintLayout, so callers
 * reach them as fields instead of searching the view tree; getRoot returns that same layout.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Stores the given views as they are; nothing checks that avatar and label sit inside root.
     */
    public AvatarTextBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView avatar,
            @NonNull AppCompatTextView label) {
        this.root = root;
        this.avatar = avatar;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
