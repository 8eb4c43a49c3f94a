/*
 * Binds a NestedScrollView root and sixteen views found beneath it: a card, a LinearLayout, twelve
 * product section views and two RecyclerViews. inflate creates the root and passes it to bind.
 * bind looks up the sixteen in a fixed order inside a labelled block and throws for the first one
 * missing. The root also fills scrollView, so scrollView and getRoot() return the same view.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductActionButtonsView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductBaseCharacteristicsView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCustomerPhotosView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductFastLinksView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductHeaderContentView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductHeaderSliderView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductKitsView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductPricesAndUnitsView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductQuestionsView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductRemainsView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductReviewsView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductSpecialTermsView;

/** View binding of layout/product_content.xml. */
public final class ProductContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardViewPriceAndButtons;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final ProductActionButtonsView productActionButtonsView;

  @NonNull
  public final ProductBaseCharacteristicsView productBaseCharacteristicsView;

  @NonNull
  public final ProductCustomerPhotosView productCustomerPhotosView;

  @NonNull
  public final ProductFastLinksView productFastLinksView;

  @NonNull
  public final ProductHeaderContentView productHeaderContentView;

  @NonNull
  public final ProductHeaderSliderView productHeaderSliderView;

  @NonNull
  public final ProductKitsView productKitsView;

  @NonNull
  public final ProductPricesAndUnitsView productPricesAndUnitsView;

  @NonNull
  public final ProductQuestionsView productQuestionsView;

  @NonNull
  public final ProductRemainsView productRemainsView;

  @NonNull
  public final ProductReviewsView productReviewsView;

  @NonNull
  public final RecyclerView productSelectorViews;

  @NonNull
  public final ProductSpecialTermsView productSpecialTermsView;

  @NonNull
  public final RecyclerView recyclerViewRecommendationGroups;

  /**
   * Not looked up by id: bind fills it with the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only way to build one. Arguments follow field order, with the root
   * first and again last as scrollView.
   */
  private ProductContentBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView cardViewPriceAndButtons, @NonNull LinearLayout linearLayoutContent, @NonNull ProductActionButtonsView productActionButtonsView, @NonNull ProductBaseCharacteristicsView productBaseCharacteristicsView, @NonNull ProductCustomerPhotosView productCustomerPhotosView, @NonNull ProductFastLinksView productFastLinksView, @NonNull ProductHeaderContentView productHeaderContentView, @NonNull ProductHeaderSliderView productHeaderSliderView, @NonNull ProductKitsView productKitsView, @NonNull ProductPricesAndUnitsView productPricesAndUnitsView, @NonNull ProductQuestionsView productQuestionsView, @NonNull ProductRemainsView productRemainsView, @NonNull ProductReviewsView productReviewsView, @NonNull RecyclerView productSelectorViews, @NonNull ProductSpecialTermsView productSpecialTermsView, @NonNull RecyclerView recyclerViewRecommendationGroups, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cardViewPriceAndButtons = cardViewPriceAndButtons;
    this.linearLayoutContent = linearLayoutContent;
    this.productActionButtonsView = productActionButtonsView;
    this.productBaseCharacteristicsView = productBaseCharacteristicsView;
    this.productCustomerPhotosView = productCustomerPhotosView;
    this.productFastLinksView = productFastLinksView;
    this.productHeaderContentView = productHeaderContentView;
    this.productHeaderSliderView = productHeaderSliderView;
    this.productKitsView = productKitsView;
    this.productPricesAndUnitsView = productPricesAndUnitsView;
    this.productQuestionsView = productQuestionsView;
    this.productRemainsView = productRemainsView;
    this.productReviewsView = productReviewsView;
    this.productSelectorViews = productSelectorViews;
    this.productSpecialTermsView = productSpecialTermsView;
    this.recyclerViewRecommendationGroups = recyclerViewRecommendationGroups;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView, the same object as scrollView.
    return rootView;
  }

  @NonNull
  public static ProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the NestedScrollView root that bind casts. With
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.product_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs on the returned root, so a missing id surfaces as an exception from inflate too.
    return bind(root);
  }

  @NonNull
  public static ProductContentBinding bind(@NonNull View rootView) {
    // Each step below sets id before its lookup, so after a break id names the view that failed.
    int id;
    // Lookups go in the order the fields are declared, and the first null breaks out, so later
    // views are never searched. For example, if productKitsView is missing, the eight lookups
    // before it succeed, the seven after it are skipped, and the message names productKitsView's
    // resource.
    missingId: {
      id = R.id.cardViewPriceAndButtons;
      // The search covers the root's descendants and skips the root itself, which is why
      // scrollView is not looked up.
      MaterialCardView cardViewPriceAndButtons = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPriceAndButtons == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      // The LinearLayout is looked up like the section views. Its place in the hierarchy does not
      // matter, since any descendant with the id matches.
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      // Each step repeats one pattern: assign id, search, break on null. Adding a view means a
      // field, a constructor parameter, a block here in the same order and an argument in the
      // constructor call.
      id = R.id.productActionButtonsView;
      ProductActionButtonsView productActionButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (productActionButtonsView == null) {
        break missingId;
      }

      id = R.id.productBaseCharacteristicsView;
      ProductBaseCharacteristicsView productBaseCharacteristicsView = ViewBindings.findChildViewById(rootView, id);
      if (productBaseCharacteristicsView == null) {
        break missingId;
      }

      id = R.id.productCustomerPhotosView;
      ProductCustomerPhotosView productCustomerPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (productCustomerPhotosView == null) {
        break missingId;
      }

      id = R.id.productFastLinksView;
      ProductFastLinksView productFastLinksView = ViewBindings.findChildViewById(rootView, id);
      if (productFastLinksView == null) {
        break missingId;
      }

      id = R.id.productHeaderContentView;
      ProductHeaderContentView productHeaderContentView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderContentView == null) {
        break missingId;
      }

      id = R.id.productHeaderSliderView;
      ProductHeaderSliderView productHeaderSliderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderSliderView == null) {
        break missingId;
      }

      id = R.id.productKitsView;
      ProductKitsView productKitsView = ViewBindings.findChildViewById(rootView, id);
      if (productKitsView == null) {
        break missingId;
      }

      id = R.id.productPricesAndUnitsView;
      ProductPricesAndUnitsView productPricesAndUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (productPricesAndUnitsView == null) {
        break missingId;
      }

      id = R.id.productQuestionsView;
      ProductQuestionsView productQuestionsView = ViewBindings.findChildViewById(rootView, id);
      if (productQuestionsView == null) {
        break missingId;
      }

      id = R.id.productRemainsView;
      ProductRemainsView productRemainsView = ViewBindings.findChildViewById(rootView, id);
      if (productRemainsView == null) {
        break missingId;
      }

      id = R.id.productReviewsView;
      ProductReviewsView productReviewsView = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsView == null) {
        break missingId;
      }

      id = R.id.productSelectorViews;
      RecyclerView productSelectorViews = ViewBindings.findChildViewById(rootView, id);
      if (productSelectorViews == null) {
        break missingId;
      }

      id = R.id.productSpecialTermsView;
      ProductSpecialTermsView productSpecialTermsView = ViewBindings.findChildViewById(rootView, id);
      if (productSpecialTermsView == null) {
        break missingId;
      }

      // Last lookup; getting past it means all sixteen views exist.
      id = R.id.recyclerViewRecommendationGroups;
      RecyclerView recyclerViewRecommendationGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommendationGroups == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for scrollView, so both fields hold the
      // same instance. A root that is not a NestedScrollView fails here with ClassCastException.
      return new ProductContentBinding((NestedScrollView) rootView, cardViewPriceAndButtons, linearLayoutContent, productActionButtonsView, productBaseCharacteristicsView, productCustomerPhotosView, productFastLinksView, productHeaderContentView, productHeaderSliderView, productKitsView, productPricesAndUnitsView, productQuestionsView, productRemainsView, productReviewsView, productSelectorViews, productSpecialTermsView, recyclerViewRecommendationGroups, (NestedScrollView) rootView);
    }
    // Reached only through a break, since the block ends in a return. getResourceName gives the
    // readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
