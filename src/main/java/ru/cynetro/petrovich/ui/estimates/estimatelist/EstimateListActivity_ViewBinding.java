/*
 * Binds the estimate list screen's five views to its activity, on top of the navigation base
 * binding, and clears them again on unbind.
 */
package ru.cynetro.petrovich.ui.estimates.estimatelist;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class EstimateListActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private EstimateListActivity target;

  public EstimateListActivity_ViewBinding(EstimateListActivity target, View source) {
    // The base binding runs first and fills the inherited fields from the same source. Each lookup
    // below then throws if its id is missing or, where a class is given, if the view is of a
    // different class.
    super(target, source);

    this.target = target;

    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.viewEmptyEstimates = Utils.findRequiredView(source, R.id.viewEmptyEstimates, "field 'viewEmptyEstimates'");
    target.textViewOpenCart = Utils.findRequiredViewAsType(source, R.id.textViewOpenCart, "field 'textViewOpenCart'", AppCompatTextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    EstimateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewError = null;
    target.recyclerView = null;
    target.viewEmptyEstimates = null;
    target.textViewOpenCart = null;
    target.viewFlipper = null;

    // Own fields are cleared before the base binding's, the reverse of construction; a repeated
    // unbind throws above before reaching this call.
    super.unbind();
  }
}
