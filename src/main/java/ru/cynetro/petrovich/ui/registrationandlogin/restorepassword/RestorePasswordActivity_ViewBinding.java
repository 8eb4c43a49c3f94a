/*
 * Fills the view fields of RestorePasswordActivity by id and clears them again. The constructor
 * looks up each required view in the given root and stores it in the matching package-private
 * field of the activity; unbind drops the stored activity and sets each of those fields back to
 * null.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.restorepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;

public class RestorePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private RestorePasswordActivity target;

    public RestorePasswordActivity_ViewBinding(RestorePasswordActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed: a missing id or a view of another class throws, and
        // the quoted field name is used in that error.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayoutLogin = Utils.findRequiredViewAsType(source, R.id.textInputLogin, "field 'textInputLayoutLogin'", TextInputLayout.class);
        target.editTextLogin = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextLogin'", EditText.class);
        target.buttonGetPassword = Utils.findRequiredViewAsType(source, R.id.buttonGetPassword, "field 'buttonGetPassword'", Button.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RestorePasswordActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before its fields are cleared.
        this.target = null;

        target.viewFlipper = null;
        target.toolbar = null;
        target.textInputLayoutLogin = null;
        target.editTextLogin = null;
        target.buttonGetPassword = null;
        target.buttonNext = null;
        target.scrollView = null;
        target.layoutContent = null;
    }
}
