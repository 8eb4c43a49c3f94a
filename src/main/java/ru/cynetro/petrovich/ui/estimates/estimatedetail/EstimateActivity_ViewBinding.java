/*
 * Connects the estimate detail screen's views to its activity. The constructor looks up nine views
 * by id in the given root and stores each one in the matching activity field, and unbind sets all
 * nine back to null. A binding can be unbound only once.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class EstimateActivity_ViewBinding implements Unbinder {
  private EstimateActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class,
   * and the quoted field text is what the failure message names. A layout change that drops or
   * retypes one of these views therefore fails here, at binding time, not later on first use.
   */
  public EstimateActivity_ViewBinding(EstimateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayoutEstimate = Utils.findRequiredViewAsType(source, R.id.appBarLayoutEstimate, "field 'appBarLayoutEstimate'", AppBarLayout.class);
    target.tabLayoutEstimate = Utils.findRequiredViewAsType(source, R.id.tabLayoutEstimate, "field 'tabLayoutEstimate'", TabLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    target.linearLayoutTotalContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutTotalContainer, "field 'linearLayoutTotalContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EstimateActivity target = this.target;
    // A second unbind throws, because the first one sets target to null on the next line before it
    // clears any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayoutEstimate = null;
    target.tabLayoutEstimate = null;
    target.viewFlipper = null;
    target.viewError = null;
    target.recyclerView = null;
    target.textViewAmount = null;
    target.textViewTotalPrice = null;
    target.linearLayoutTotalContainer = null;
  }
}
