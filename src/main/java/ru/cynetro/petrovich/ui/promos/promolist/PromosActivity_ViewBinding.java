/*
 * Links the promo list activity's six view fields by id, after the base navigation binding has
 * linked its own views. unbind clears these six fields first and then lets the base binding clear
 * its fields.
 */
package ru.cynetro.petrovich.ui.promos.promolist;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class PromosActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private PromosActivity target;

  public PromosActivity_ViewBinding(PromosActivity target, View source) {
    // Runs first so the base activity views, such as the toolbar used in setupToolbar, are bound
    // before this class binds its own fields.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    // viewProgress and viewEmpty are plain View fields, so the lookup is done without a type
    // check.
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.buttonCampaigns = Utils.findRequiredViewAsType(source, R.id.buttonCampaigns, "field 'buttonCampaigns'", AppCompatButton.class);
    target.nestedScrollViewPromos = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewPromos, "field 'nestedScrollViewPromos'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PromosActivity target = this.target;
    // A second unbind throws here before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewError = null;
    target.viewProgress = null;
    target.viewEmpty = null;
    target.buttonCampaigns = null;
    target.nestedScrollViewPromos = null;

    // Called last so the base binding clears its own fields after this class has cleared its six.
    super.unbind();
  }
}
