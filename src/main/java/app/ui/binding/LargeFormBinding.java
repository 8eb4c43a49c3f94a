/*
 * Bundles a large form screen under a CoordinatorLayout root. It holds name, surname, address and
 * comment text fields, each with its own TextInputLayout. It also holds a phone field, a switch, a
 * divider, a state flipper, a toolbar and four buttons, one of them stateful. Everything is
 * received ready-made through the constructor and stored as public final fields, so screen code
 * reads views directly rather than looking them up. Only the root is private and is reached
 * through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

import androidx.viewbinding.ViewBinding;

public final class LargeFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final TextFieldEditText commentField;

    @NonNull
    public final TextInputLayout commentLayout;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final TextFieldEditText addressField;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextFieldEditText nameField;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextFieldEditText surnameField;

    @NonNull
    public final TextInputLayout surnameLayout;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final FullPhoneEditText phoneField;

    @NonNull
    public final StatefulMaterialButton submitButton;

    @NonNull
    public final StateViewFlipper stateFlipper;

    @NonNull
    public final MaterialSwitch toggle;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * divider is typed as a plain View, so any view class fits this field.
     */
    @NonNull
    public final View divider;

    /**
     * Eighteen parameters are matched by position, in an order unlike the field declarations: the
     * root, then the buttons, the edit fields, the phone field, the flipper, the switch, the input
     * layouts, the toolbar and the divider. Runs of the same type, such as the three
     * MaterialButtons, the four TextFieldEditTexts and the four TextInputLayouts, compile in any
     * order. A swap among them binds the wrong view with no error.
     */
    public LargeFormBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton saveButton,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton deleteButton,
            @NonNull StatefulMaterialButton submitButton,
            @NonNull TextFieldEditText nameField,
            @NonNull TextFieldEditText surnameField,
            @NonNull TextFieldEditText addressField,
            @NonNull TextFieldEditText commentField,
            @NonNull FullPhoneEditText phoneField,
            @NonNull StateViewFlipper stateFlipper,
            @NonNull MaterialSwitch toggle,
            @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout surnameLayout,
            @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout commentLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.commentField = commentField;
        this.commentLayout = commentLayout;
        this.deleteButton = deleteButton;
        this.addressField = addressField;
        this.addressLayout = addressLayout;
        this.nameField = nameField;
        this.nameLayout = nameLayout;
        this.surnameField = surnameField;
        this.surnameLayout = surnameLayout;
        this.saveButton = saveButton;
        this.phoneField = phoneField;
        this.submitButton = submitButton;
        this.stateFlipper = stateFlipper;
        this.toggle = toggle;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
