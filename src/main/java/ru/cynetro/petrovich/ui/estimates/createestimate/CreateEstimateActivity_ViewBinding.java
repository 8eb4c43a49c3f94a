/*
 * Binder for the create-estimate screen. The constructor looks up seven views by id, including the
 * toolbar, name field, progress layout and save button, and assigns them to the activity's fields.
 * Any missing id throws at lookup time. unbind() clears the same seven fields and drops the
 * target, so each instance can be unbound only once.
 */
package ru.cynetro.petrovich.ui.estimates.createestimate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;

public class CreateEstimateActivity_ViewBinding implements Unbinder {
  private CreateEstimateActivity target;

  public CreateEstimateActivity_ViewBinding(CreateEstimateActivity target, View source) {
    // The target is kept only so that unbind() can reach the same activity later.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'textInputLayoutName'", TextInputLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", LinearLayout.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewProgressDescription = Utils.findRequiredViewAsType(source, R.id.textViewProgressDescription, "field 'textViewProgressDescription'", TextView.class);
    target.textViewSave = Utils.findRequiredViewAsType(source, R.id.textViewSave, "field 'textViewSave'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CreateEstimateActivity target = this.target;
    // A null target means unbind() already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds the views
    // after unbinding.
    target.toolbar = null;
    target.textInputLayoutName = null;
    target.editTextName = null;
    target.layoutProgress = null;
    target.textViewDescription = null;
    target.textViewProgressDescription = null;
    target.textViewSave = null;
  }
}
