/*
 * Links DeliveryCalculatorActivity's view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source, checks the view's type and assigns the
 * view to the matching field. ButterKnife's findRequiredViewAsType throws when a view is missing
 * or of another type, and its message names the field. unbind nulls the same fields and works only
 * once.
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class DeliveryCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private DeliveryCalculatorActivity target;

  public DeliveryCalculatorActivity_ViewBinding(DeliveryCalculatorActivity target, View source) {
    this.target = target;

    // Ids and field names differ in places: tabLayoutDeliveryMethod binds to tabLayout, and
    // buttonRetryCalculate binds to buttonRetryCalculation.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.viewFlipperAddress = Utils.findRequiredViewAsType(source, R.id.viewFlipperAddress, "field 'viewFlipperAddress'", ViewFlipper.class);
    target.textViewAddressError = Utils.findRequiredViewAsType(source, R.id.textViewAddressError, "field 'textViewAddressError'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.progressBarAddress = Utils.findRequiredViewAsType(source, R.id.progressBarAddress, "field 'progressBarAddress'", ProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutDeliveryMethod, "field 'tabLayout'", TabLayout.class);
    target.recyclerViewDeliveryType = Utils.findRequiredViewAsType(source, R.id.recyclerViewDeliveryType, "field 'recyclerViewDeliveryType'", RecyclerView.class);
    target.layoutDeliveryCost = Utils.findRequiredViewAsType(source, R.id.layoutDeliveryCost, "field 'layoutDeliveryCost'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.buttonRetryCalculation = Utils.findRequiredViewAsType(source, R.id.buttonRetryCalculate, "field 'buttonRetryCalculation'", Button.class);
    target.textViewCost = Utils.findRequiredViewAsType(source, R.id.textViewCost, "field 'textViewCost'", TextView.class);
    target.textViewDeliveryParameters = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryParameters, "field 'textViewDeliveryParameters'", TextView.class);
    target.layoutDeliveryUnavaliable = Utils.findRequiredViewAsType(source, R.id.layoutDeliveryUnavaliable, "field 'layoutDeliveryUnavaliable'", FrameLayout.class);
    // The id textViewDeliveryUnavaliable binds to the field named textView, so an error message
    // would name 'textView'.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryUnavaliable, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryCalculatorActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the check above.
    this.target = null;

    // After this the activity holds no references to the layout's views.
    target.toolbar = null;
    target.viewFlipper = null;
    target.viewError = null;
    target.viewFlipperAddress = null;
    target.textViewAddressError = null;
    target.textViewAddress = null;
    target.progressBarAddress = null;
    target.tabLayout = null;
    target.recyclerViewDeliveryType = null;
    target.layoutDeliveryCost = null;
    target.progressBar = null;
    target.buttonRetryCalculation = null;
    target.textViewCost = null;
    target.textViewDeliveryParameters = null;
    target.layoutDeliveryUnavaliable = null;
    target.textView = null;
  }
}
