/*
 * Holds the views of a layout whose root is a ConstraintLayout containing one TextView, and
 * returns that root through the ViewBinding contract.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link LayoutBinding} for a view from a resource layout.
 */
public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final TextView messageText;

    public ConstraintTextBinding(
            @NonNull ConstraintLayout constraintRoot,
            @NonNull TextView messageText
    ) {

        this.constraintRoot = constraintRoot;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The ViewBinding root is the stored ConstraintLayout, the same object as the public
        // constraintRoot field.
        return constraintRoot;
    }
}
