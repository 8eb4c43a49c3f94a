/*
 * Connects the activity's view fields to the inflated layout. The constructor finds each view by
 * id under the given root, checks its type and assigns it to the matching field of the target, and
 * unbind sets all of them back to null. The binding holds the target only while bound, so unbind
 * works once and a second call throws. Each lookup is required, so a layout that lacks one of
 * these ids, or holds it as a different view type, fails during construction rather than leaving a
 * field null.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

public class RegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private RegistrationActivity target;

    public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class; the quoted string
        // names the field in the error raised when the view is missing or of another type.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.textInputFirstName, "field 'textInputLayoutFirstName'", TextInputLayout.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        target.textInputLayoutSecondName = Utils.findRequiredViewAsType(source, R.id.textInputSecondName, "field 'textInputLayoutSecondName'", TextInputLayout.class);
        target.editTextSecondName = Utils.findRequiredViewAsType(source, R.id.editTextSecondName, "field 'editTextSecondName'", EditText.class);
        target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.textInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.textInputPhone, "field 'textInputLayoutPhone'", TextInputLayout.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", PhoneEditText.class);
        target.buttonRegistration = Utils.findRequiredViewAsType(source, R.id.buttonRegistration, "field 'buttonRegistration'", Button.class);
        target.textViewRegistrationComplete = Utils.findRequiredViewAsType(source, R.id.textViewRegistrationComplete, "field 'textViewRegistrationComplete'", TextView.class);
        target.textViewRegistrationCompleteDetail = Utils.findRequiredViewAsType(source, R.id.textViewRegistrationCompleteDetail, "field 'textViewRegistrationCompleteDetail'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
        target.imageViewPetrovichLogo = Utils.findRequiredViewAsType(source, R.id.imageViewPetrovichLogo, "field 'imageViewPetrovichLogo'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.layoutText = Utils.findRequiredViewAsType(source, R.id.layoutTextRegistrationCompleted, "field 'layoutText'", LinearLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        target.textViewConfidentiality = Utils.findRequiredViewAsType(source, R.id.textViewConfidentiality, "field 'textViewConfidentiality'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // A second unbind fails with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to these views even if the activity
        // itself lives on.
        target.viewFlipper = null;
        target.toolbar = null;
        target.textInputLayoutFirstName = null;
        target.editTextFirstName = null;
        target.textInputLayoutSecondName = null;
        target.editTextSecondName = null;
        target.textInputLayoutEmail = null;
        target.editTextEmail = null;
        target.textInputLayoutPhone = null;
        target.editTextPhone = null;
        target.buttonRegistration = null;
        target.textViewRegistrationComplete = null;
        target.textViewRegistrationCompleteDetail = null;
        target.progressBar = null;
        target.buttonNext = null;
        target.imageViewPetrovichLogo = null;
        target.scrollView = null;
        target.layoutText = null;
        target.layoutContent = null;
        target.textViewConfidentiality = null;
    }
}
