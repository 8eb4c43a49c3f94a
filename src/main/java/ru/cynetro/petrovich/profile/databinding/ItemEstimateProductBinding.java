package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/item_estimate_product.xml: a product's swipe row, its delete button and its content. */
public final class ItemEstimateProductBinding implements ViewBinding {
  @NonNull public final SwipeLayout swipeLayout;
  @NonNull public final FrameLayout frameLayoutDeleteItem;
  @NonNull public final Content content;

  /** The product: image, code, title, prices and quantity, its counter, the out-of-stock block. */
  public static final class Content {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView imageViewProduct;
    @NonNull public final TextView codeText;
    @NonNull public final TextView titleText;
    @NonNull public final View groupPrice;
    @NonNull public final TextView totalPriceText;
    @NonNull public final TextView quantityText;
    @NonNull public final TextView discountText;
    @NonNull public final TextView textViewAggregationQtyWithUnit;
    @NonNull public final ProductCartCounterView estimateProductCounterView;
    @NonNull public final View groupOutOfStock;
    @NonNull public final MaterialButton buttonRecommendedReplacements;

    Content(@NonNull View root) {
      this.root = (ConstraintLayout) root;
      this.imageViewProduct = ViewBindings.findChildViewById(root, R.id.imageViewProduct);
      this.codeText = ViewBindings.findChildViewById(root, R.id.codeText);
      this.titleText = ViewBindings.findChildViewById(root, R.id.titleText);
      this.groupPrice = ViewBindings.findChildViewById(root, R.id.groupPrice);
      this.totalPriceText = ViewBindings.findChildViewById(root, R.id.totalPriceText);
      this.quantityText = ViewBindings.findChildViewById(root, R.id.quantityText);
      this.discountText = ViewBindings.findChildViewById(root, R.id.discountText);
      this.textViewAggregationQtyWithUnit = ViewBindings.findChildViewById(root, R.id.textViewAggregationQtyWithUnit);
      this.estimateProductCounterView = ViewBindings.findChildViewById(root, R.id.estimateProductCounterView);
      this.groupOutOfStock = ViewBindings.findChildViewById(root, R.id.groupOutOfStock);
      this.buttonRecommendedReplacements = ViewBindings.findChildViewById(root, R.id.buttonRecommendedReplacements);
    }
  }

  private ItemEstimateProductBinding(@NonNull SwipeLayout swipeLayout) {
    this.swipeLayout = swipeLayout;
    this.frameLayoutDeleteItem = ViewBindings.findChildViewById(swipeLayout, R.id.frameLayoutDeleteItem);
    this.content = new Content(ViewBindings.findChildViewById(swipeLayout, R.id.layoutContent));
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return swipeLayout;
  }

  @NonNull
  public static ItemEstimateProductBinding bind(@NonNull View rootView) {
    return new ItemEstimateProductBinding((SwipeLayout) rootView);
  }
}
