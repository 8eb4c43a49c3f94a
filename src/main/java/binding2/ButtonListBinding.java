/*
 * View binding for a layout rooted at a CoordinatorLayout that holds a button, a RecyclerView, a
 * StateViewFlipper and a toolbar. bind looks up each child by id under the given root view,
 * refuses to build anything if one is absent, and then hands the root and the four children to the
 * constructor. Callers reach the children through the public final fields and the root through
 * getRoot.
 */
package binding2;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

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
        // Returns the CoordinatorLayout passed to the constructor; when the binding comes from
        // bind, that is the view bind was given.
        return rootView;
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull android.view.View rootView) {
        MaterialButton button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.cynetro.petrovich.R.id.button);
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.cynetro.petrovich.R.id.recyclerView);
        StateViewFlipper stateFlipper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.cynetro.petrovich.R.id.stateFlipper);
        MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.cynetro.petrovich.R.id.toolbar);
        // All four children are required; one missing id fails the whole bind with a
        // NullPointerException naming button_list, so a half-filled binding is never returned.
        if (button == null || recyclerView == null || stateFlipper == null || toolbar == null) {
            throw new NullPointerException("Missing required view in button_list");
        }
        // The cast runs only after all children are found; a root that is not a CoordinatorLayout
        // throws ClassCastException here.
        return new ButtonListBinding((CoordinatorLayout) rootView, button, recyclerView, stateFlipper, toolbar);
    }
}
