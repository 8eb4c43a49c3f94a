/*
 * Wraps a layout whose root is a TextView, keeping it privately as rootView and publicly as label.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView label;

    /**
     * The two arguments may be one and the same TextView.
     */
    public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
