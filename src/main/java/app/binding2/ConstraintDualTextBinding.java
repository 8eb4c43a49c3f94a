/*
 * Exposes an image, a title, a subtitle and a divider placed in a ConstraintLayout; the layout is
 * a public field and also the value getRoot returns.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintDualTextBinding implements ViewBinding {
    /**
     * Public and returned by getRoot, so reading the field or calling getRoot yields the same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Typed as plain View, so any view type can fill this slot.
     */
    @NonNull
    public final View divider;

    public ConstraintDualTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle, @NonNull View divider) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
