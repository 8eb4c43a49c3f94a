/*
 * Holds a LinearLayout root and five text views. The root is private and exposed only through
 * getRoot, while the text views are public final fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FiveTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    @NonNull
    public final TextView fourth;

    @NonNull
    public final TextView fifth;

    /**
     * Five parameters of one type are matched purely by position, so the caller's order fixes
     * which view each field refers to.
     */
    public FiveTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third,
            @NonNull TextView fourth,
            @NonNull TextView fifth
    ) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
