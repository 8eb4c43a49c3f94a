/*
 * Pairs a RecyclerView with a StateViewFlipper root, which is stored privately and returned by
 * getRoot. A StateViewFlipper is also kept in the public stateFlipper field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

import androidx.viewbinding.ViewBinding;

public final class ListFlipperBinding implements ViewBinding {
    @NonNull
    private final StateViewFlipper rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final StateViewFlipper stateFlipper;

    /**
     * rootView and stateFlipper have the same type, so the compiler does not check their argument
     * order.
     */
    public ListFlipperBinding(
            @NonNull StateViewFlipper rootView,
            @NonNull RecyclerView recycler,
            @NonNull StateViewFlipper stateFlipper
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.stateFlipper = stateFlipper;
    }

    @Override
    @NonNull
    public StateViewFlipper getRoot() {
        return rootView;
    }
}
