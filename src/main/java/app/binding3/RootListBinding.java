/*
 * Binds a list screen rooted in a linear layout, with a recycler view, a toolbar and a
 * StateViewFlipper. bind searches the given view for each child in turn and throws at the first
 * one that is missing, so it never returns a partial binding. The constructor takes the toolbar
 * before the flipper, unlike the field order.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RootListBinding implements ViewBinding {

    @NonNull
    public final StateViewFlipper flipper;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public RootListBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar materialToolbar,
            @NonNull StateViewFlipper stateViewFlipper
    ) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
        this.flipper = stateViewFlipper;
    }

    @NonNull
    public static RootListBinding bind(@NonNull View view) {
        // i holds the ID under search and is reassigned before every lookup, so the exception
        // names the child that was missing.
        int i = 2131363077;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // The toolbar ID comes from the imported R class, while the other two lookups use
            // literal IDs. Each null check below sends a missing child to the exception at the
            // end.
            i = R.id.toolbarEmailSignIn;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
            if (materialToolbar != null) {
                i = 2131363841;
                StateViewFlipper stateViewFlipper = (StateViewFlipper) ViewBindings.findChildViewById(view, i);
                if (stateViewFlipper != null) {
                    // Casting view to LinearLayout means bind must receive the layout root; any
                    // other view type throws ClassCastException before construction.
                    return new RootListBinding((LinearLayout) view, recyclerView, materialToolbar, stateViewFlipper);
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the ID has no entry in view's
        // resources, and that exception would replace this message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
