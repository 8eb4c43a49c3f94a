/*
 * Holds a LinearLayout root and the two text views inside it.
 */
package ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    /**
     * Unlike the two text fields, the root is private, so it is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * The textView parameter becomes firstText. Both texts are TextViews, so swapping the two
     * arguments compiles but binds them the wrong way round.
     */
    public TwoTextBinding(
        @NonNull final LinearLayout root,
        @NonNull final TextView textView,
        @NonNull final TextView secondText
    ) {
        this.rootView = root;
        this.firstText = textView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
