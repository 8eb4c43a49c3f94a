/*
 * Holds a LinearLayoutCompat root and three text views as public final fields, with getRoot
 * returning that same root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ThreeLabelRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    /**
     * The three text views share one type and are matched by position, so their order alone
     * decides which view each field holds.
     */
    public ThreeLabelRowBinding(
            @NonNull LinearLayoutCompat parent,
            @NonNull LinearLayoutCompat rootView,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
