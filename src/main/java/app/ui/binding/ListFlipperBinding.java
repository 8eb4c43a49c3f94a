package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

import p1.a_2;

public final class ListFlipperBinding implements a_2 {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final StateViewFlipper stateFlipper;

    /**
     * rootView and stateFlipper are both StateViewFlipper. The stateFlipper field takes the third
     * argument, not the first.
     */
    public ListFlipperBinding(
            @NonNull StateViewFlipper rootView,
            @NonNull RecyclerView recycler,
            @NonNull StateViewFlipper stateFlipper
    ) {
        this.recycler = recycler;
        this.stateFlipper = stateFlipper;
    }
}
