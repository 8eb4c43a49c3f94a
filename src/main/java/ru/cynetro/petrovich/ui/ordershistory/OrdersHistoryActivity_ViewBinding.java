/*
 * Assigns OrdersHistoryActivity's bound view fields from the layout by id, after the base
 * navigation binding has assigned its own. Each lookup is required: a missing id or wrong view
 * type raises an exception that names the field. unbind nulls the same fields and may run only
 * once per binding.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class OrdersHistoryActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private OrdersHistoryActivity target;

  public OrdersHistoryActivity_ViewBinding(OrdersHistoryActivity target, View source) {
    // The base binding runs first, so base-class views are set before this class's fields.
    super(target, source);

    this.target = target;

    // This lookup has no type argument because the field is declared as a plain View.
    target.viewEmptyOrdersHistory = Utils.findRequiredView(source, R.id.viewEmptyOrdersHistory, "field 'viewEmptyOrdersHistory'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.editTextSearchOrder = Utils.findRequiredViewAsType(source, R.id.editTextSearchOrder, "field 'editTextSearchOrder'", EditText.class);
    target.textViewOpenCatalog = Utils.findRequiredViewAsType(source, R.id.textViewOpenCatalog, "field 'textViewOpenCatalog'", AppCompatTextView.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imageViewSearchClear = Utils.findRequiredViewAsType(source, R.id.imageViewSearchClear, "field 'imageViewSearchClear'", ImageView.class);
    target.cardViewSearchContainer = Utils.findRequiredViewAsType(source, R.id.cardViewSearchContainer, "field 'cardViewSearchContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    OrdersHistoryActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmptyOrdersHistory = null;
    target.recyclerView = null;
    target.viewFlipper = null;
    target.editTextSearchOrder = null;
    target.textViewOpenCatalog = null;
    target.viewError = null;
    target.swipeRefreshLayout = null;
    target.imageViewSearchClear = null;
    target.cardViewSearchContainer = null;

    // The base class unbinds last, after this class's own fields have been released.
    super.unbind();
  }
}
