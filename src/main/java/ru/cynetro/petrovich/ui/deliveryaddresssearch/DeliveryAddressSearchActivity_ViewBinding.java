/*
 * Connects the activity's view fields to views found by id in an inflated layout, and later
 * disconnects them. The constructor fills every field at once, and unbind clears the same fields.
 */
package ru.cynetro.petrovich.ui.deliveryaddresssearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class DeliveryAddressSearchActivity_ViewBinding implements Unbinder {
  private DeliveryAddressSearchActivity target;

  public DeliveryAddressSearchActivity_ViewBinding(DeliveryAddressSearchActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; it throws if the view is
    // missing or of another type, and the quoted field description names the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.progressBarAddress = Utils.findRequiredViewAsType(source, R.id.progressBarAddress, "field 'progressBarAddress'", ProgressBar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    // viewEmpty is declared as a plain View, so it is looked up without a cast.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.textViewEmptyMessage = Utils.findRequiredViewAsType(source, R.id.textViewEmptyCatalog, "field 'textViewEmptyMessage'", TextView.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.imageViewClear = Utils.findRequiredViewAsType(source, R.id.imageViewClear, "field 'imageViewClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressSearchActivity target = this.target;
    // Works only once: the target is cleared first, and a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to the layout's views.
    target.toolbar = null;
    target.editTextAddress = null;
    target.progressBarAddress = null;
    target.viewFlipper = null;
    target.recyclerView = null;
    target.viewEmpty = null;
    target.textViewEmptyMessage = null;
    target.viewError = null;
    target.imageViewClear = null;
  }
}
