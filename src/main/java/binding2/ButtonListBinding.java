package binding2;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/**
 * Holds child views of one layout; fields are final and assigned once.
 */
public final class ButtonListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;


    // the root view is not stored
    public ButtonListBinding(
         @NonNull CoordinatorLayout root,
         @NonNull MaterialButton btt,
         @NonNull RecyclerView rViev,
         @NonNull StateViewFlipper stateFlip,
         @NonNull MaterialToolbar toolbr) {
        this.rootView = root;
        // root is accepted but unused, so only the four children are reachable through this
        // binding.
        this.button = btt;
        this.recyclerView = rViev;
        this.stateFlipper = stateFlip;
        this.toolbar = toolbr;
    }

    public final @NonNull MaterialButton button;
    public final @NonNull RecyclerView recyclerView;
    public final @NonNull StateViewFlipper stateFlipper;
    public final @NonNull MaterialToolbar toolbar;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
