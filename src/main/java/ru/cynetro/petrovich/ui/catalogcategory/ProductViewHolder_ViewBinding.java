/*
 * Looks up every view a product row needs inside the row's root view, stores each in the matching
 * field of a ProductViewHolder, and clears those same fields again in unbind. The constructor does
 * all lookups at once and keeps a reference to the holder. unbind uses that reference and then
 * drops it, so the two must run in that order and unbind only once. Lookups come in three
 * strengths: required ones fail at bind time, while optional ones and plain findViewById leave the
 * field null. One holder class can therefore serve layouts that lack some of these views.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

/**
 * Pairs with exactly one ProductViewHolder instance; create it once per inflated row and call
 * unbind when that row's views should no longer be held.
 */
public class ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so this field also records whether unbind has already
   * run.
   */
  private ProductViewHolder target;

  /**
   * Every field listed here is assigned before the constructor returns, so holder code can read
   * them right after binding; source must be the row root, because each lookup searches only that
   * view and its descendants.
   */
  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent or the view is not a
    // TextView, naming the quoted field in the message, so a layout without the title fails here
    // rather than later on a null field.
    target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    // Optional: a layout without imageViewProductImage leaves this field null, so code using the
    // image has to check for null first.
    target.imageViewProductImage = Utils.findOptionalViewAsType(source, R.id.imageViewProductImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductCode = Utils.findRequiredViewAsType(source, R.id.textViewProductCode, "field 'textViewProductCode'", TextView.class);
    // findRequiredView still fails on a missing id but does no type check, leaving the field a
    // plain View.
    target.viewPromos = Utils.findRequiredView(source, R.id.viewPromos, "field 'viewPromos'");
    target.textViewProductPriceByCard = Utils.findRequiredViewAsType(source, R.id.textViewProductPriceByCard, "field 'textViewProductPriceByCard'", TextView.class);
    target.textViewProductPriceDescription = Utils.findRequiredViewAsType(source, R.id.textViewProductPriceDescription, "field 'textViewProductPriceDescription'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductUnitAlt = Utils.findRequiredViewAsType(source, R.id.textViewProductUnitAlt, "field 'textViewProductUnitAlt'", TextView.class);
    target.textViewProductUnit = Utils.findRequiredViewAsType(source, R.id.textViewProductUnit, "field 'textViewProductUnit'", TextView.class);
    target.viewUnitHolder = Utils.findRequiredView(source, R.id.viewUnitHolder, "field 'viewUnitHolder'");
    target.buttonProductInc = Utils.findRequiredViewAsType(source, R.id.buttonProductInc, "field 'buttonProductInc'", ImageButton.class);
    target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.textViewProductAmount, "field 'textViewProductAmount'", TextView.class);
    target.buttonProductAddToCart = Utils.findRequiredViewAsType(source, R.id.buttonProductAddToCart, "field 'buttonProductAddToCart'", Button.class);
    target.buttonProductDec = Utils.findRequiredViewAsType(source, R.id.buttonProductDec, "field 'buttonProductDec'", ImageButton.class);
    target.progressBarProductCartOperation = Utils.findRequiredView(source, R.id.progressBarProductCartOperation, "field 'progressBarProductCartOperation'");
    target.ratingBarRating = Utils.findRequiredViewAsType(source, R.id.ratingBarRating, "field 'ratingBarRating'", RatingBar.class);
    // Plain findViewById gives null for a missing id, as the optional lookups do, but without a
    // type check or a field description; the same holds for the other findViewById fields below.
    target.divider = source.findViewById(R.id.divider);
    target.textViewProductNotInStock = Utils.findOptionalViewAsType(source, R.id.textViewProductNotInStock, "field 'textViewProductNotInStock'", TextView.class);
    target.viewCartOperations = source.findViewById(R.id.viewCartOperations);
    target.viewProductTermsAndServices = source.findViewById(R.id.viewProductTermsAndServices);
    target.layoutMissedInfo = Utils.findOptionalViewAsType(source, R.id.layoutMissedInfo, "field 'layoutMissedInfo'", FrameLayout.class);
    target.textViewMissedInfo = Utils.findOptionalViewAsType(source, R.id.textViewMissedInfo, "field 'textViewMissedInfo'", TextView.class);
    target.viewProductPriceAndCartBlock = source.findViewById(R.id.viewProductPriceAndCartBlock);
    // This field is filled from the id textViewAmount, whose name differs from the field's;
    // renaming that id in a layout has to be matched here.
    target.textViewAmountInOrderHistory = Utils.findOptionalViewAsType(source, R.id.textViewAmount, "field 'textViewAmountInOrderHistory'", TextView.class);
    target.textViewGiftAmount = Utils.findOptionalViewAsType(source, R.id.textViewGiftAmount, "field 'textViewGiftAmount'", TextView.class);
    // Filled from the id llUnit, not from an id named after the field.
    target.productUnits = source.findViewById(R.id.llUnit);
    target.recyclerViewAppliedPromos = Utils.findOptionalViewAsType(source, R.id.recyclerViewAppliedPromos, "field 'recyclerViewAppliedPromos'", RecyclerView.class);
    // All four promo lookups are required, so the null filter never removes one here, and the list
    // always holds exactly four views in id order 1 to 4 once the constructor completes.
    target.imageViewsPromos = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imageViewPromo1, "field 'imageViewsPromos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imageViewPromo2, "field 'imageViewsPromos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imageViewPromo3, "field 'imageViewsPromos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imageViewPromo4, "field 'imageViewsPromos'", ImageView.class)
    );
    // These lookups are optional, and listFilteringNull drops each absent one, so the list holds
    // zero to five views and its indexes stop matching the id numbers once one is missing.
    // Example: with only Service1 and Service3 present, Service3 sits at index 1.
    target.imageViewsTermsAndServices = Utils.listFilteringNull(
        Utils.findOptionalViewAsType(source, R.id.imageViewProductService1, "field 'imageViewsTermsAndServices'", ImageView.class),
        Utils.findOptionalViewAsType(source, R.id.imageViewProductService2, "field 'imageViewsTermsAndServices'", ImageView.class),
        Utils.findOptionalViewAsType(source, R.id.imageViewProductService3, "field 'imageViewsTermsAndServices'", ImageView.class),
        Utils.findOptionalViewAsType(source, R.id.imageViewProductService4, "field 'imageViewsTermsAndServices'", ImageView.class),
        Utils.findOptionalViewAsType(source, R.id.imageViewProductService5, "field 'imageViewsTermsAndServices'", ImageView.class)
    );
  }

  /**
   * Clears each field the constructor assigned, so the holder no longer references this row's
   * views.
   */
  @Override
  public void unbind() {
    ProductViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as spent; the local copy is what the
    // assignments below still use.
    this.target = null;

    target.textViewProductTitle = null;
    target.imageViewProductImage = null;
    target.textViewProductCode = null;
    target.viewPromos = null;
    target.textViewProductPriceByCard = null;
    target.textViewProductPriceDescription = null;
    target.textViewProductPrice = null;
    target.textViewProductUnitAlt = null;
    target.textViewProductUnit = null;
    target.viewUnitHolder = null;
    target.buttonProductInc = null;
    target.textViewProductAmount = null;
    target.buttonProductAddToCart = null;
    target.buttonProductDec = null;
    target.progressBarProductCartOperation = null;
    target.ratingBarRating = null;
    target.divider = null;
    target.textViewProductNotInStock = null;
    target.viewCartOperations = null;
    target.viewProductTermsAndServices = null;
    target.layoutMissedInfo = null;
    target.textViewMissedInfo = null;
    target.viewProductPriceAndCartBlock = null;
    target.textViewAmountInOrderHistory = null;
    target.textViewGiftAmount = null;
    target.productUnits = null;
    target.recyclerViewAppliedPromos = null;
    target.imageViewsPromos = null;
    target.imageViewsTermsAndServices = null;
  }
}
