/*
 * Binds every view field that the product screen uses to the views in its inflated hierarchy, and
 * clears them again on unbind. The constructor first lets the base navigation binding attach its
 * own fields, then looks up each product view by id in the source view. Required lookups fail with
 * an exception naming the field when the id is absent, while the suggestion and price-hint lookups
 * accept a missing view and leave the field null. unbind() reverses the work: it clears this
 * class's fields and then delegates to the base binding, and it allows only one successful call
 * per instance.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.ErrorView;

/**
 * Extends the base navigation binding so that one constructor call and one unbind() call cover
 * both the shared navigation fields and the product-specific ones.
 */
public class ProductActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Held only so unbind() can reach the activity later; set to null on unbind, which also marks
   * the binding as spent.
   */
  private ProductActivity target;

  /**
   * The source view is searched by id for every field; for an activity it is normally the root of
   * its content, so the layout must already be set before this runs.
   */
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    // Runs first so the base class's fields are populated before any product field; a failure in a
    // base lookup aborts before any field here is touched.
    super(target, source);

    this.target = target;

    // Required lookups: each one throws if the id is missing from the layout or the view cannot be
    // cast to the requested type, so a layout edit that drops one of these ids breaks screen
    // creation immediately rather than later.
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'viewRoot'", ViewGroup.class);
    target.viewData = Utils.findRequiredView(source, R.id.viewData, "field 'viewData'");
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.viewLoading = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewLoading'");
    target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    target.buttonProductInfo = Utils.findRequiredViewAsType(source, R.id.buttonProductInfo, "field 'buttonProductInfo'", ImageButton.class);
    target.viewProductPriceAndCartBlock = Utils.findRequiredView(source, R.id.viewProductPriceAndCartBlock, "field 'viewProductPriceAndCartBlock'");
    target.tabLayoutParamsDescrRemain = Utils.findRequiredViewAsType(source, R.id.tabLayoutParamsDescrRemain, "field 'tabLayoutParamsDescrRemain'", TabLayout.class);
    target.viewPropertiesContainer = Utils.findRequiredViewAsType(source, R.id.viewPropertiesContainer, "field 'viewPropertiesContainer'", ViewGroup.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.viewRemainsContainer = Utils.findRequiredViewAsType(source, R.id.viewRemainsContainer, "field 'viewRemainsContainer'", ViewGroup.class);
    target.flexboxUMayNeed = Utils.findRequiredViewAsType(source, R.id.flexboxUMayNeed, "field 'flexboxUMayNeed'", FlexboxLayout.class);
    target.textViewProductUMayNeedTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductUMayNeedTitle, "field 'textViewProductUMayNeedTitle'", TextView.class);
    target.viewPagerProductImage = Utils.findRequiredViewAsType(source, R.id.viewPagerProductImage, "field 'viewPagerProductImage'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", CircleIndicator.class);
    target.layoutCategories = Utils.findRequiredViewAsType(source, R.id.layoutCategories, "field 'layoutCategories'", LinearLayout.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textViewCategory, "field 'textViewCategory'", TextView.class);
    target.layoutSimilarHeader = Utils.findRequiredViewAsType(source, R.id.layoutSimilarHeader, "field 'layoutSimilarHeader'", ViewGroup.class);
    target.buttonAllSimilar = Utils.findRequiredViewAsType(source, R.id.buttonAllSimilar, "field 'buttonAllSimilar'", Button.class);
    target.recyclerViewSimilar = Utils.findRequiredViewAsType(source, R.id.recyclerViewSimilar, "field 'recyclerViewSimilar'", RecyclerView.class);
    // From here on the suggestion block uses optional lookups, so these views may be absent and
    // the activity must null-check the fields before use.
    target.layoutSuggestion = Utils.findOptionalViewAsType(source, R.id.viewSuggestion, "field 'layoutSuggestion'", ViewGroup.class);
    target.layoutCardPriceSuggestion = Utils.findOptionalViewAsType(source, R.id.layoutCardPriceSuggestion, "field 'layoutCardPriceSuggestion'", ViewGroup.class);
    target.layoutNoCardPriceSuggestion = Utils.findOptionalViewAsType(source, R.id.layoutNoCardPriceSuggestion, "field 'layoutNoCardPriceSuggestion'", ViewGroup.class);
    target.textViewProductPriceByCard = Utils.findOptionalViewAsType(source, R.id.textViewProductPriceByCardSuggestion, "field 'textViewProductPriceByCard'", TextView.class);
    target.textViewProductPrice = Utils.findOptionalViewAsType(source, R.id.textViewProductPriceSuggestion, "field 'textViewProductPrice'", TextView.class);
    // The two dividers are plain findViewById calls with no cast and no requirement, so each is a
    // bare View or null when the layout lacks it.
    target.dividerCard = source.findViewById(R.id.dividerCard);
    target.dividerNoCard = source.findViewById(R.id.dividerNoCard);
    target.layoutPriceSuggestion = Utils.findOptionalViewAsType(source, R.id.layoutPriceSuggestion, "field 'layoutPriceSuggestion'", ViewGroup.class);
    target.textViewCardSuggestion = Utils.findOptionalViewAsType(source, R.id.textViewCardSuggestion, "field 'textViewCardSuggestion'", TextView.class);
    target.textViewNoCardSuggestion = Utils.findOptionalViewAsType(source, R.id.textViewNoCardSuggestion, "field 'textViewNoCardSuggestion'", TextView.class);
    target.buttonSuggestionOk = Utils.findOptionalViewAsType(source, R.id.buttonSuggestionOk, "field 'buttonSuggestionOk'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's fields are nulled.
    ProductActivity target = this.target;
    // A second unbind() lands here because the first one set the field to null, which makes double
    // unbinding a hard error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity outlive its view hierarchy without holding it
    // in memory.
    target.viewRoot = null;
    target.viewData = null;
    target.viewError = null;
    target.viewLoading = null;
    target.textViewProductTitle = null;
    target.buttonProductInfo = null;
    target.viewProductPriceAndCartBlock = null;
    target.tabLayoutParamsDescrRemain = null;
    target.viewPropertiesContainer = null;
    target.textViewDescription = null;
    target.viewRemainsContainer = null;
    target.flexboxUMayNeed = null;
    target.textViewProductUMayNeedTitle = null;
    target.viewPagerProductImage = null;
    target.pagerIndicator = null;
    target.layoutCategories = null;
    target.textViewCategory = null;
    target.layoutSimilarHeader = null;
    target.buttonAllSimilar = null;
    target.recyclerViewSimilar = null;
    target.layoutSuggestion = null;
    target.layoutCardPriceSuggestion = null;
    target.layoutNoCardPriceSuggestion = null;
    target.textViewProductPriceByCard = null;
    target.textViewProductPrice = null;
    target.dividerCard = null;
    target.dividerNoCard = null;
    target.layoutPriceSuggestion = null;
    target.textViewCardSuggestion = null;
    target.textViewNoCardSuggestion = null;
    target.buttonSuggestionOk = null;

    // Called last so the base binding clears its own fields after the product fields are gone.
    super.unbind();
  }
}
