/*
 * Holds direct references to the views of a form screen under a CoordinatorLayout root: an app bar
 * with a toolbar, two text fields, each with its own TextInputLayout, and a stateful submit
 * button. Callers build it once from views they have already found. After that they read the
 * public final fields instead of searching the view hierarchy again.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

import androidx.viewbinding.ViewBinding;

public final class CheckoutFormBinding implements ViewBinding {
    /**
     * Kept private, so the root is reached only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextFieldEditText firstField;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextFieldEditText secondField;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final StatefulMaterialButton submitButton;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments arrive in a different order from the field declarations. firstField and
     * secondField share a type, so swapping them compiles but binds each field to the other view.
     */
    public CheckoutFormBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull StatefulMaterialButton submitButton,
            @NonNull TextFieldEditText firstField,
            @NonNull TextFieldEditText secondField,
            @NonNull TextInputLayout firstLayout,
            @NonNull TextInputLayout secondLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
