/*
 * Wires the product screen's view fields to the views in an inflated layout and later clears them.
 * The constructor first hands the activity and root view to the base binding. It then looks up
 * each view by resource id and stores it in the matching package-visible field of the activity.
 * Required lookups fail on a missing or wrongly typed view, and optional ones leave the field
 * null. unbind undoes this once: it nulls every field set here and then lets the base binding
 * clear its own part.
 */
package ru.cynetro.petrovich.ui.productv2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Extends the base navigation binding, so one object covers both the base activity's views and
 * this screen's; the base part is reached through the super calls.
 */
public class ProductV2Activity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Kept separate from any reference the base binding holds; unbind reads it to reach the activity
   * and then sets it to null, which is how a repeated unbind is detected.
   */
  private ProductV2Activity target;

  /**
   * Every lookup below searches the view tree under source, so it must already contain the
   * screen's layout; a missing required view aborts construction with an exception naming the
   * field.
   */
  public ProductV2Activity_ViewBinding(ProductV2Activity target, View source) {
    // Passes the same target and source to the base binding before any field here is set.
    super(target, source);

    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent or the view is not of
    // the given class, and the quoted field text only feeds that message; here the
    // coordinatorLayout id lands in viewRoot as a plain ViewGroup.
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'viewRoot'", ViewGroup.class);
    // findRequiredView stores a plain View with no cast, so viewData and viewLoading are typed
    // only as View; note that the id viewProgress fills viewLoading.
    target.viewData = Utils.findRequiredView(source, R.id.viewData, "field 'viewData'");
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.viewLoading = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewLoading'");
    target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    target.viewPagerProductImage = Utils.findRequiredViewAsType(source, R.id.viewPagerProductImage, "field 'viewPagerProductImage'", ViewPager.class);
    target.scrollingPagerIndicator = Utils.findRequiredViewAsType(source, R.id.scrollingPagerIndicator, "field 'scrollingPagerIndicator'", ScrollingPagerIndicator.class);
    target.textViewProductBonus = Utils.findRequiredViewAsType(source, R.id.textViewProductBonus, "field 'textViewProductBonus'", TextView.class);
    target.unitViewHolder = Utils.findRequiredViewAsType(source, R.id.viewUnitHolder, "field 'unitViewHolder'", ViewGroup.class);
    // Optional lookup: if the layout lacks textViewProductCategoryTitle the field stays null
    // instead of failing, so code reading this field must check for null.
    target.textViewProductCategoryTitle = Utils.findOptionalViewAsType(source, R.id.textViewProductCategoryTitle, "field 'textViewProductCategoryTitle'", TextView.class);
    target.textViewProductCategory = Utils.findRequiredViewAsType(source, R.id.textViewProductCategory, "field 'textViewProductCategory'", TextView.class);
    target.textViewProductSpecialServicesTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductSpecialServicesTitle, "field 'textViewProductSpecialServicesTitle'", TextView.class);
    target.layoutPickupHeader = Utils.findRequiredViewAsType(source, R.id.layoutPickupHeader, "field 'layoutPickupHeader'", ViewGroup.class);
    target.imageViewProductPickupRemain = Utils.findRequiredViewAsType(source, R.id.imageViewProductPickupRemain, "field 'imageViewProductPickupRemain'", ImageView.class);
    target.viewRemainsContainer = Utils.findRequiredViewAsType(source, R.id.viewRemainsContainer, "field 'viewRemainsContainer'", ViewGroup.class);
    target.linearLayoutPickupRemains = Utils.findRequiredViewAsType(source, R.id.linearLayoutPickupRemains, "field 'linearLayoutPickupRemains'", LinearLayoutCompat.class);
    target.textViewProductDescription = Utils.findRequiredViewAsType(source, R.id.textViewProductDescription, "field 'textViewProductDescription'", TextView.class);
    // Divider ids and field names differ: viewProductDivider4 keeps its name, while
    // viewProductDivider6 goes to viewProductDetailDivider and viewProductDivider2 goes to
    // viewProductCategoryDivider, so changing those ids means changing these lines.
    target.viewProductDivider4 = Utils.findRequiredView(source, R.id.viewProductDivider4, "field 'viewProductDivider4'");
    target.textViewProductDetails = Utils.findRequiredViewAsType(source, R.id.textViewProductDetails, "field 'textViewProductDetails'", TextView.class);
    target.viewProductDetailDivider = Utils.findRequiredView(source, R.id.viewProductDivider6, "field 'viewProductDetailDivider'");
    target.viewProductCategoryDivider = Utils.findRequiredView(source, R.id.viewProductDivider2, "field 'viewProductCategoryDivider'");
    target.layoutSpecialTermOrService = Utils.findRequiredViewAsType(source, R.id.layoutSpecialTermOrService, "field 'layoutSpecialTermOrService'", ViewGroup.class);
    target.viewPagerSpecialTermOrService = Utils.findRequiredViewAsType(source, R.id.viewPagerSpecialTermOrService, "field 'viewPagerSpecialTermOrService'", ViewPager.class);
    target.pagerSpecialTermOrServiceIndicator = Utils.findRequiredViewAsType(source, R.id.pagerSpecialTermOrServiceIndicator, "field 'pagerSpecialTermOrServiceIndicator'", CircleIndicator.class);
    target.textViewProductReviews = Utils.findRequiredViewAsType(source, R.id.textViewProductReviews, "field 'textViewProductReviews'", TextView.class);
    // Optional like textViewReatil and layoutReviewsBlock below, so any of these three may be null
    // when the inflated layout lacks their ids.
    target.textViewLeftReview = Utils.findOptionalViewAsType(source, R.id.textViewLeftReview, "field 'textViewLeftReview'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The field keeps the spelling textViewReatil while the id is textViewRetail, and renaming
    // either side must keep the pair matched.
    target.textViewReatil = Utils.findOptionalViewAsType(source, R.id.textViewRetail, "field 'textViewReatil'", TextView.class);
    target.layoutReviewsBlock = Utils.findOptionalViewAsType(source, R.id.layoutReviewsBlock, "field 'layoutReviewsBlock'", ViewGroup.class);
    // The id textViewUnitInfoTitle feeds the field textViewUnitInfo.
    target.textViewUnitInfo = Utils.findRequiredViewAsType(source, R.id.textViewUnitInfoTitle, "field 'textViewUnitInfo'", TextView.class);
    target.textViewSoldByUnit = Utils.findRequiredViewAsType(source, R.id.textViewSoldByUnit, "field 'textViewSoldByUnit'", TextView.class);
    target.imageViewAttention = Utils.findRequiredViewAsType(source, R.id.imageViewAttention, "field 'imageViewAttention'", ImageView.class);
    target.viewProductDividerUnitInfo = Utils.findRequiredView(source, R.id.viewProductDividerUnitInfo, "field 'viewProductDividerUnitInfo'");
    target.linearLayoutKitsContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutKitsContainer, "field 'linearLayoutKitsContainer'", LinearLayoutCompat.class);
    // viewPagerKits is a ViewPager2, unlike the two ViewPager fields above, so it takes a
    // RecyclerView adapter rather than a PagerAdapter.
    target.viewPagerKits = Utils.findRequiredViewAsType(source, R.id.viewPagerKits, "field 'viewPagerKits'", ViewPager2.class);
    target.textViewAddToEstimate = Utils.findRequiredViewAsType(source, R.id.textViewAddToEstimate, "field 'textViewAddToEstimate'", AppCompatTextView.class);
    target.linearLayoutDelivery = Utils.findRequiredViewAsType(source, R.id.linearLayoutDelivery, "field 'linearLayoutDelivery'", LinearLayout.class);
    target.textViewDeliveryDescription = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryDescription, "field 'textViewDeliveryDescription'", AppCompatTextView.class);
    target.linearLayoutPickup = Utils.findRequiredViewAsType(source, R.id.linearLayoutPickup, "field 'linearLayoutPickup'", LinearLayout.class);
    target.textViewPickupDescription = Utils.findRequiredViewAsType(source, R.id.textViewPickupDescription, "field 'textViewPickupDescription'", AppCompatTextView.class);
    target.linearLayoutNotAvailable = Utils.findRequiredViewAsType(source, R.id.linearLayoutNotAvailable, "field 'linearLayoutNotAvailable'", LinearLayout.class);
    target.textViewProductRemainTotal = Utils.findRequiredViewAsType(source, R.id.textViewProductRemainTotal, "field 'textViewProductRemainTotal'", AppCompatTextView.class);
    // Every view from here to buttonRetryAssocBundleProducts is required, so the layout must
    // contain this whole block, including its error text and retry button.
    target.linearLayoutAssocBundlesContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutAssocBundlesContainer, "field 'linearLayoutAssocBundlesContainer'", LinearLayoutCompat.class);
    target.recyclerViewAssocBundlesCategories = Utils.findRequiredViewAsType(source, R.id.recyclerViewAssocBundlesCategories, "field 'recyclerViewAssocBundlesCategories'", RecyclerView.class);
    target.viewFlipperAssocBundlesProducts = Utils.findRequiredViewAsType(source, R.id.viewFlipperAssocBundlesProducts, "field 'viewFlipperAssocBundlesProducts'", ViewFlipper.class);
    target.recyclerViewAssocBundlesProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewAssocBundlesProducts, "field 'recyclerViewAssocBundlesProducts'", RecyclerView.class);
    target.textViewErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewErrorMessage, "field 'textViewErrorMessage'", AppCompatTextView.class);
    target.buttonRetryAssocBundleProducts = Utils.findRequiredViewAsType(source, R.id.buttonRetryAssocBundleProducts, "field 'buttonRetryAssocBundleProducts'", Button.class);
    target.frameLayoutVideoConsultationButton = Utils.findRequiredViewAsType(source, R.id.frameLayoutVideoConsultationButton, "field 'frameLayoutVideoConsultationButton'", FrameLayout.class);
    // From here to the end every lookup is optional or unchecked, so the whole price suggestion
    // group may be absent; the id viewSuggestion fills layoutSuggestion.
    target.layoutSuggestion = Utils.findOptionalViewAsType(source, R.id.viewSuggestion, "field 'layoutSuggestion'", ViewGroup.class);
    target.layoutCardPriceSuggestion = Utils.findOptionalViewAsType(source, R.id.layoutCardPriceSuggestion, "field 'layoutCardPriceSuggestion'", ViewGroup.class);
    target.layoutNoCardPriceSuggestion = Utils.findOptionalViewAsType(source, R.id.layoutNoCardPriceSuggestion, "field 'layoutNoCardPriceSuggestion'", ViewGroup.class);
    // The ids textViewProductPriceByCardSuggestion and textViewProductPriceSuggestion feed fields
    // whose names lack the Suggestion suffix.
    target.textViewProductPriceByCard = Utils.findOptionalViewAsType(source, R.id.textViewProductPriceByCardSuggestion, "field 'textViewProductPriceByCard'", TextView.class);
    target.textViewProductPrice = Utils.findOptionalViewAsType(source, R.id.textViewProductPriceSuggestion, "field 'textViewProductPrice'", TextView.class);
    // Plain findViewById raises no error and returns null when dividerCard is missing; its generic
    // result is cast only at this assignment, so a view of another type would fail here with
    // ClassCastException.
    target.dividerCard = source.findViewById(R.id.dividerCard);
    target.dividerNoCard = source.findViewById(R.id.dividerNoCard);
    target.layoutPriceSuggestion = Utils.findOptionalViewAsType(source, R.id.layoutPriceSuggestion, "field 'layoutPriceSuggestion'", ViewGroup.class);
    target.textViewCardSuggestion = Utils.findOptionalViewAsType(source, R.id.textViewCardSuggestion, "field 'textViewCardSuggestion'", TextView.class);
    target.textViewNoCardSuggestion = Utils.findOptionalViewAsType(source, R.id.textViewNoCardSuggestion, "field 'textViewNoCardSuggestion'", TextView.class);
    target.buttonSuggestionOk = Utils.findOptionalViewAsType(source, R.id.buttonSuggestionOk, "field 'buttonSuggestionOk'", Button.class);
  }

  /**
   * Clears the fields the constructor set, in the same order, and then delegates to the base
   * binding.
   */
  @Override
  public void unbind() {
    ProductV2Activity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later call fail fast, even though the
    // activity itself still exists.
    this.target = null;

    // Dropping each view reference lets the inflated view tree be collected even if the activity
    // object outlives it.
    target.viewRoot = null;
    target.viewData = null;
    target.viewError = null;
    target.viewLoading = null;
    target.textViewProductTitle = null;
    target.viewPagerProductImage = null;
    target.scrollingPagerIndicator = null;
    target.textViewProductBonus = null;
    target.unitViewHolder = null;
    target.textViewProductCategoryTitle = null;
    target.textViewProductCategory = null;
    target.textViewProductSpecialServicesTitle = null;
    target.layoutPickupHeader = null;
    target.imageViewProductPickupRemain = null;
    target.viewRemainsContainer = null;
    target.linearLayoutPickupRemains = null;
    target.textViewProductDescription = null;
    target.viewProductDivider4 = null;
    target.textViewProductDetails = null;
    target.viewProductDetailDivider = null;
    target.viewProductCategoryDivider = null;
    target.layoutSpecialTermOrService = null;
    target.viewPagerSpecialTermOrService = null;
    target.pagerSpecialTermOrServiceIndicator = null;
    target.textViewProductReviews = null;
    target.textViewLeftReview = null;
    target.scrollView = null;
    target.textViewReatil = null;
    target.layoutReviewsBlock = null;
    target.textViewUnitInfo = null;
    target.textViewSoldByUnit = null;
    target.imageViewAttention = null;
    target.viewProductDividerUnitInfo = null;
    target.linearLayoutKitsContainer = null;
    target.viewPagerKits = null;
    target.textViewAddToEstimate = null;
    target.linearLayoutDelivery = null;
    target.textViewDeliveryDescription = null;
    target.linearLayoutPickup = null;
    target.textViewPickupDescription = null;
    target.linearLayoutNotAvailable = null;
    target.textViewProductRemainTotal = null;
    target.linearLayoutAssocBundlesContainer = null;
    target.recyclerViewAssocBundlesCategories = null;
    target.viewFlipperAssocBundlesProducts = null;
    target.recyclerViewAssocBundlesProducts = null;
    target.textViewErrorMessage = null;
    target.buttonRetryAssocBundleProducts = null;
    target.frameLayoutVideoConsultationButton = null;
    // Optional and unchecked fields are nulled too, which changes nothing when they were never
    // found.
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

    // Runs only after this class's fields are cleared, so the base binding's cleanup comes last.
    super.unbind();
  }
}
