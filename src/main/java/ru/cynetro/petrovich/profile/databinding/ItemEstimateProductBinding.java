/*
 * Holds a product row's views for code that has already found them. Both constructors are public
 * and only store what they are given, so the caller decides how each view is looked up. The
 * binding nests one Content, rooted at a ConstraintLayout that holds the image, the texts, the
 * counter, the replacements button and two views typed only as View. The swipe layout is both a
 * public field and the result of `getRoot`.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;

/**
 * View binding of layout/item_estimate_product.xml: a product's swipe row, its delete button and its content.
 * The first commit's EstimateProductBindingFactory looks the views up and hands them in, in this order.
 */
public final class ItemEstimateProductBinding implements ViewBinding {
  @NonNull public final SwipeLayout swipeLayout;
  @NonNull public final FrameLayout frameLayoutDeleteItem;
  @NonNull public final Content content;

  /** The product: image, code, title, prices and quantity, its counter, the out-of-stock block. */
  public static final class Content {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialButton buttonRecommendedReplacements;
    @NonNull public final ProductCartCounterView estimateProductCounterView;
    /**
     * `groupPrice` and `groupOutOfStock` are typed View, so any view class fits. Showing or hiding
     * either goes through View's own visibility.
     */
    @NonNull public final View groupPrice;
    @NonNull public final View groupOutOfStock;
    @NonNull public final ImageView imageViewProduct;
    @NonNull public final TextView totalPriceText;
    @NonNull public final TextView quantityText;
    @NonNull public final TextView discountText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView codeText;
    @NonNull public final TextView textViewAggregationQtyWithUnit;

    /**
     * The twelve parameters include six TextViews in a row, so the compiler cannot catch two texts
     * swapped in a call. A swap would silently write the title into the code's view, or the like.
     */
    public Content(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonRecommendedReplacements,
        @NonNull ProductCartCounterView estimateProductCounterView, @NonNull View groupPrice,
        @NonNull View groupOutOfStock, @NonNull ImageView imageViewProduct, @NonNull TextView totalPriceText,
        @NonNull TextView quantityText, @NonNull TextView discountText, @NonNull TextView titleText,
        @NonNull TextView codeText, @NonNull TextView textViewAggregationQtyWithUnit) {
      this.root = root;
      this.buttonRecommendedReplacements = buttonRecommendedReplacements;
      this.estimateProductCounterView = estimateProductCounterView;
      this.groupPrice = groupPrice;
      this.groupOutOfStock = groupOutOfStock;
      this.imageViewProduct = imageViewProduct;
      this.totalPriceText = totalPriceText;
      this.quantityText = quantityText;
      this.discountText = discountText;
      this.titleText = titleText;
      this.codeText = codeText;
      this.textViewAggregationQtyWithUnit = textViewAggregationQtyWithUnit;
    }
  }

  public ItemEstimateProductBinding(@NonNull SwipeLayout swipeLayout, @NonNull FrameLayout frameLayoutDeleteItem,
      @NonNull Content content) {
    this.swipeLayout = swipeLayout;
    this.frameLayoutDeleteItem = frameLayoutDeleteItem;
    this.content = content;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // The swipe layout is the row's root, so the view inflated for a row must be the very object
    // passed in as `swipeLayout`.
    return swipeLayout;
  }
}
