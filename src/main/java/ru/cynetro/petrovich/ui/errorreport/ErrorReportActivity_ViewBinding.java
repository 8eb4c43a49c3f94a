/*
 * Binder for the error report screen. It extends the base navigation binder so that the shared
 * views are bound first and cleared last. The constructor looks up the five screen-specific views
 * by id and assigns them to the activity's fields. unbind() nulls them and then hands off to the
 * parent.
 */
package ru.cynetro.petrovich.ui.errorreport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;

public class ErrorReportActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private ErrorReportActivity target;

  public ErrorReportActivity_ViewBinding(ErrorReportActivity target, View source) {
    // The parent binds its own views before this class looks up the screen-specific ones.
    super(target, source);

    this.target = target;

    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.buttonSendErrorReport, "field 'buttonSend'", TextView.class);
    target.editTextError = Utils.findRequiredViewAsType(source, R.id.editTextError, "field 'editTextError'", EditText.class);
    target.textViewFeedback = Utils.findRequiredViewAsType(source, R.id.textViewFeedback, "field 'textViewFeedback'", TextView.class);
    target.layoutSupportPhone = Utils.findRequiredViewAsType(source, R.id.layoutSupportPhone, "field 'layoutSupportPhone'", LinearLayout.class);
    target.textViewSupportPhone = Utils.findRequiredViewAsType(source, R.id.textViewSupportPhone, "field 'textViewSupportPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference makes any second unbind() throw instead of silently nulling fields
    // twice.
    this.target = null;

    target.buttonSend = null;
    target.editTextError = null;
    target.textViewFeedback = null;
    target.layoutSupportPhone = null;
    target.textViewSupportPhone = null;

    // The parent's unbind runs after this class has cleared its own fields, which mirrors the
    // order used in the constructor.
    super.unbind();
  }
}
