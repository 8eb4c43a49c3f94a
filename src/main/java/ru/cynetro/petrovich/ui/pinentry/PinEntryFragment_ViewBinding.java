/*
 * Fills the fragment's nine view fields from the root view by id. Seven lookups check the type,
 * while viewProgress and viewData are taken as plain Views, and each lookup fails if its view is
 * missing or of another type. unbind sets all nine fields back to null, which is why the fragment
 * must not touch them after onDestroyView.
 */
package ru.cynetro.petrovich.ui.pinentry;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.PinEntryEditText;

public class PinEntryFragment_ViewBinding implements Unbinder {
  private PinEntryFragment target;

  public PinEntryFragment_ViewBinding(PinEntryFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pinEntryEditText = Utils.findRequiredViewAsType(source, R.id.viewPinEntry, "field 'pinEntryEditText'", PinEntryEditText.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewRetrySend = Utils.findRequiredViewAsType(source, R.id.textViewRetrySend, "field 'textViewRetrySend'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewHint = Utils.findRequiredViewAsType(source, R.id.textViewHint, "field 'textViewHint'", TextView.class);
    // These two need no cast, so any view type in the layout fits them.
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
    target.viewData = Utils.findRequiredView(source, R.id.viewData, "field 'viewData'");
  }

  @Override
  public void unbind() {
    PinEntryFragment target = this.target;
    // A second unbind throws because the first one clears target; the fragment sets its unbinder
    // to null right after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pinEntryEditText = null;
    target.textViewHeader = null;
    target.textViewDescription = null;
    target.textViewRetrySend = null;
    target.progressBar = null;
    target.textViewHint = null;
    target.viewProgress = null;
    target.viewData = null;
  }
}
