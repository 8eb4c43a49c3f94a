/*
 * Holds a screen under a CoordinatorLayout root with a toolbar, a search field and its
 * TextInputLayout, a RecyclerView, a state flipper, two empty views and a button. The views are
 * passed in already created and stored as public final fields; the root is also returned through
 * getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * There are two EmptyView fields, emptyFirst and emptySecond. Which one is shown is decided by
     * calling code; this class only holds them.
     */
    @NonNull
    public final EmptyView emptyFirst;

    @NonNull
    public final EmptyView emptySecond;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final StateViewFlipper stateFlipper;

    @NonNull
    public final TextInputEditText searchField;

    @NonNull
    public final TextInputLayout searchLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Here the constructor order matches the field order. emptyFirst and emptySecond share a type,
     * so swapping those two arguments would compile but bind each field to the other view.
     */
    public ListScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton button,
            @NonNull EmptyView emptyFirst,
            @NonNull EmptyView emptySecond,
            @NonNull RecyclerView recycler,
            @NonNull StateViewFlipper stateFlipper,
            @NonNull TextInputEditText searchField,
            @NonNull TextInputLayout searchLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.button = button;
        this.emptyFirst = emptyFirst;
        this.emptySecond = emptySecond;
        this.recycler = recycler;
        this.stateFlipper = stateFlipper;
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
