/*
 * Binds an existing view whose root is a constraint layout and exposes its text view. bind looks
 * children up by resource ID and stops at the first one that is absent, naming that ID in the
 * exception.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public ConstraintBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView
    ) {
        this.rootLayout = constraintLayout;
        this.textView = textView;
    }

    @NonNull
    public static ConstraintBinding bind(@NonNull View view) {
        // i carries the ID currently being searched and is reassigned before each lookup, so the
        // message at the end names whichever lookup came back null.
        int i = 2131362680;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = 2131363472;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // Casting view to ConstraintLayout means bind must receive the layout root itself;
                // any other view type throws ClassCastException.
                return new ConstraintBinding((ConstraintLayout) view, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
