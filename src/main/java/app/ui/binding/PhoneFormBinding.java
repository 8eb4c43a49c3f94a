/*
 * Holds a phone-entry screen under a CoordinatorLayout root: an app bar with a toolbar, a
 * FullPhoneEditText, a TextInputLayout and a stateful submit button. The constructor stores the
 * given views, which callers then use through public final fields. The root stays private behind
 * getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;

import androidx.viewbinding.ViewBinding;

public final class PhoneFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FullPhoneEditText phoneField;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final StatefulMaterialButton submitButton;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The submit button is passed right after the app bar, ahead of the phone views, unlike the
     * field order. The constructor stores each reference as given and performs no checks of its
     * own.
     */
    public PhoneFormBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull StatefulMaterialButton submitButton,
            @NonNull FullPhoneEditText phoneField,
            @NonNull TextInputLayout phoneLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.phoneField = phoneField;
        this.phoneLayout = phoneLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
