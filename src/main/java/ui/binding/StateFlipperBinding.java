/*
 * Groups two RecyclerViews, a StateViewFlipper and a text under a ConstraintLayout root, all
 * passed in by the caller. There is no bind or inflate here, so nothing checks that these views
 * belong to that root.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class StateFlipperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final StateViewFlipper stateFlipper;

    @NonNull
    public final TextView text;

    public StateFlipperBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond,
            @NonNull StateViewFlipper stateFlipper, @NonNull TextView text) {
        this.rootView = rootView;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.stateFlipper = stateFlipper;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
