/*
 * Connects views from an inflated layout to the fields of a MapShopsActivity and later disconnects
 * them. The constructor looks up each view by resource id in the given root and writes it straight
 * into the activity's fields, so those fields must be reachable from this package and every id
 * must exist in the layout. unbind is meant to be called once after construction. It drops the
 * activity reference and nulls every field the constructor set, so the activity stops holding
 * views once its layout is gone.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

/**
 * Implements Unbinder so the caller can keep this object and release the views through it; the
 * only state it holds is the target.
 */
public class MapShopsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MapShopsActivity target;

  /**
   * source is the root to search. The lookups run in order, and the first missing or mistyped view
   * ends construction with an exception naming the field, leaving the fields bound before it
   * already assigned.
   */
  public MapShopsActivity_ViewBinding(MapShopsActivity target, View source) {
    this.target = target;

    // Each lookup passes the quoted field description so a failure message names the Java field
    // rather than only the numeric id; the class argument casts the found view to the field's
    // declared type.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewFlipperMap = Utils.findRequiredViewAsType(source, R.id.viewFlipperMap, "field 'viewFlipperMap'", ViewFlipper.class);
    target.viewFlipperPickupPointsList = Utils.findRequiredViewAsType(source, R.id.viewFlipperPickupPointsList, "field 'viewFlipperPickupPointsList'", ViewFlipper.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.cardViewProgress = Utils.findRequiredViewAsType(source, R.id.cardViewProgress, "field 'cardViewProgress'", CardView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.cardViewError, "field 'cardViewError'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fabNavigation = Utils.findRequiredViewAsType(source, R.id.fabNavigation, "field 'fabNavigation'", FloatingActionButton.class);
    target.fabSearch = Utils.findRequiredViewAsType(source, R.id.fabSearch, "field 'fabSearch'", FloatingActionButton.class);
    target.buttonRetryInPager = Utils.findRequiredViewAsType(source, R.id.buttonRetryInPager, "field 'buttonRetryInPager'", Button.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'buttonDone'", TextView.class);
    target.viewFlipperBasesList = Utils.findRequiredViewAsType(source, R.id.viewFlipperBasesList, "field 'viewFlipperBasesList'", ViewFlipper.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.viewErrorPickupPoints = Utils.findRequiredViewAsType(source, R.id.viewErrorPickupPoints, "field 'viewErrorPickupPoints'", ErrorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    // viewEmptyBases, viewEmptyPickupPoints and viewEmptyPickupPointsSearch are fetched as plain
    // View, so the layout may use any view type for them and no cast can fail.
    target.viewEmptyBases = Utils.findRequiredView(source, R.id.viewEmptyBases, "field 'viewEmptyBases'");
    target.textViewOpenPickupPoints = Utils.findRequiredViewAsType(source, R.id.textViewOpenPickupPoints, "field 'textViewOpenPickupPoints'", AppCompatTextView.class);
    target.recyclerViewPickupPoints = Utils.findRequiredViewAsType(source, R.id.recyclerViewPickupPoints, "field 'recyclerViewPickupPoints'", EmptyRecyclerView.class);
    target.viewEmptyPickupPoints = Utils.findRequiredView(source, R.id.viewEmptyPickupPoints, "field 'viewEmptyPickupPoints'");
    target.viewEmptyPickupPointsSearch = Utils.findRequiredView(source, R.id.viewEmptyPickupPointsSearch, "field 'viewEmptyPickupPointsSearch'");
    target.textViewOpenBases = Utils.findRequiredViewAsType(source, R.id.textViewOpenBases, "field 'textViewOpenBases'", AppCompatTextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.cardViewSearchContainer = Utils.findRequiredViewAsType(source, R.id.cardViewSearchContainer, "field 'cardViewSearchContainer'", CardView.class);
    target.cardViewSearchContainerMap = Utils.findRequiredViewAsType(source, R.id.cardViewSearchContainerMap, "field 'cardViewSearchContainerMap'", CardView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", AppCompatEditText.class);
    target.editTextSearchMap = Utils.findRequiredViewAsType(source, R.id.editTextSearchMap, "field 'editTextSearchMap'", AppCompatEditText.class);
    target.imageViewSearchClear = Utils.findRequiredViewAsType(source, R.id.imageViewSearchClear, "field 'imageViewSearchClear'", AppCompatImageView.class);
    target.imageViewSearchClearMap = Utils.findRequiredViewAsType(source, R.id.imageViewSearchClearMap, "field 'imageViewSearchClearMap'", AppCompatImageView.class);
    target.textViewProgressDescription = Utils.findRequiredViewAsType(source, R.id.textViewProgressDescription, "field 'textViewProgressDescription'", AppCompatTextView.class);
    target.recyclerViewAddressSuggestions = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddressSuggestions, "field 'recyclerViewAddressSuggestions'", RecyclerView.class);
    target.linearLayoutBottomContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutBottomContainer, "field 'linearLayoutBottomContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the activity's fields
    // are touched.
    MapShopsActivity target = this.target;
    // A second call finds the target already null and throws instead of doing nothing, which makes
    // a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here also means this binding object no longer holds the activity.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must also be
    // added to the other, or the activity keeps holding that view.
    target.viewFlipper = null;
    target.viewFlipperMap = null;
    target.viewFlipperPickupPointsList = null;
    target.viewPager = null;
    target.cardViewProgress = null;
    target.cardViewError = null;
    target.toolbar = null;
    target.fabNavigation = null;
    target.fabSearch = null;
    target.buttonRetryInPager = null;
    target.buttonDone = null;
    target.viewFlipperBasesList = null;
    target.viewError = null;
    target.viewErrorPickupPoints = null;
    target.recyclerView = null;
    target.viewEmptyBases = null;
    target.textViewOpenPickupPoints = null;
    target.recyclerViewPickupPoints = null;
    target.viewEmptyPickupPoints = null;
    target.viewEmptyPickupPointsSearch = null;
    target.textViewOpenBases = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.cardViewSearchContainer = null;
    target.cardViewSearchContainerMap = null;
    target.editTextSearch = null;
    target.editTextSearchMap = null;
    target.imageViewSearchClear = null;
    target.imageViewSearchClearMap = null;
    target.textViewProgressDescription = null;
    target.recyclerViewAddressSuggestions = null;
    target.linearLayoutBottomContainer = null;
  }
}
