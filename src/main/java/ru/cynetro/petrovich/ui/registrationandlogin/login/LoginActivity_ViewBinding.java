/*
 * Binds LoginActivity's view fields to the views of an inflated layout. The constructor looks up
 * each id under source, checks its class and writes it into the matching package-private field,
 * and unbind writes null back into all of them. The target reference also serves as the binding
 * state, so unbind may run once and a second call fails.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // under source or the view has another class, so a layout lacking any of these views fails
        // at bind time rather than later.
        target.imageViewPetrovichLogo = Utils.findRequiredViewAsType(source, R.id.imageViewPetrovichLogo, "field 'imageViewPetrovichLogo'", ImageView.class);
        target.textViewCaption = Utils.findRequiredViewAsType(source, R.id.textViewCaption, "field 'textViewCaption'", TextView.class);
        target.textInputLayoutLogin = Utils.findRequiredViewAsType(source, R.id.textInputLogin, "field 'textInputLayoutLogin'", TextInputLayout.class);
        target.editTextLogin = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextLogin'", EditText.class);
        target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.textInputPassword, "field 'textInputLayoutPassword'", TextInputLayout.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
        target.textInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.textInputPhone, "field 'textInputLayoutPhone'", TextInputLayout.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", PhoneEditText.class);
        target.imageViewHelpPassword = Utils.findRequiredViewAsType(source, R.id.imageViewHelpPassword, "field 'imageViewHelpPassword'", ImageView.class);
        target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
        target.buttonCreateAccount = Utils.findRequiredViewAsType(source, R.id.buttonCreateAccount, "field 'buttonCreateAccount'", Button.class);
        target.linearLayoutNoAuth = Utils.findRequiredViewAsType(source, R.id.viewNoAuth, "field 'linearLayoutNoAuth'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.layoutPasswordInput = Utils.findRequiredViewAsType(source, R.id.layoutPasswordInput, "field 'layoutPasswordInput'", ViewGroup.class);
        target.buttonDebug = Utils.findRequiredViewAsType(source, R.id.buttonDebug, "field 'buttonDebug'", Button.class);
        target.viewRoot = Utils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released even while the activity object is still
        // referenced.
        target.imageViewPetrovichLogo = null;
        target.textViewCaption = null;
        target.textInputLayoutLogin = null;
        target.editTextLogin = null;
        target.textInputLayoutPassword = null;
        target.editTextPassword = null;
        target.textInputLayoutPhone = null;
        target.editTextPhone = null;
        target.imageViewHelpPassword = null;
        target.buttonLogin = null;
        target.buttonCreateAccount = null;
        target.linearLayoutNoAuth = null;
        target.tabLayout = null;
        target.layoutPasswordInput = null;
        target.buttonDebug = null;
        target.viewRoot = null;
    }
}
