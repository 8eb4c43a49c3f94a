/*
 * Binds MainActivity's view fields with ButterKnife. The constructor lets the base binding bind
 * its own views, then finds each view by id in the source view and assigns it to the matching
 * activity field. unbind reverses this by clearing the same fields and then letting the base
 * binding clear its own.
 */
package ru.cynetro.petrovich.ui.home;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class MainActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Held so that unbind can null the activity's fields later; a null value means the bindings are
   * already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted field name labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardViewCatalog = Utils.findRequiredViewAsType(source, R.id.cardViewCatalog, "field 'cardViewCatalog'", CardView.class);
    target.cardViewShops = Utils.findRequiredViewAsType(source, R.id.cardViewShops, "field 'cardViewShops'", CardView.class);
    target.cardViewPromos = Utils.findRequiredViewAsType(source, R.id.cardViewPromos, "field 'cardViewPromos'", CardView.class);
    target.cardViewFriendsClub = Utils.findRequiredViewAsType(source, R.id.cardViewFriendsClub, "field 'cardViewFriendsClub'", CardView.class);
    target.textViewFriendsClub = Utils.findRequiredViewAsType(source, R.id.textViewFriendsClub, "field 'textViewFriendsClub'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewFlipperMain = Utils.findRequiredViewAsType(source, R.id.viewFlipperMain, "field 'viewFlipperMain'", ViewFlipper.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    // viewProgress is a plain View, so the lookup needs no type check.
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardViewCatalog = null;
    target.cardViewShops = null;
    target.cardViewPromos = null;
    target.cardViewFriendsClub = null;
    target.textViewFriendsClub = null;
    target.appBarLayout = null;
    target.swipeRefreshLayout = null;
    target.viewFlipperMain = null;
    target.viewError = null;
    target.viewProgress = null;

    // The base binding is cleared only after this class's fields have been nulled.
    super.unbind();
  }
}
