/*
 * Wraps a single-field form screen under a CoordinatorLayout: a toolbar, one text field, its
 * TextInputLayout and a stateful button. The views are handed in ready-made and stored as public
 * final fields, and the root is also returned by getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final StatefulMaterialButton button;

    @NonNull
    public final TextFieldEditText field;

    @NonNull
    public final TextInputLayout layout;

    @NonNull
    public final MaterialToolbar toolbar;

    public FormScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull StatefulMaterialButton button,
            @NonNull TextFieldEditText field,
            @NonNull TextInputLayout layout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.button = button;
        this.field = field;
        this.layout = layout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
