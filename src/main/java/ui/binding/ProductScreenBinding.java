/*
 * Holds the views of a product page under a NestedScrollView root: a card, a ViewStub, a content
 * LinearLayout, an inner NestedScrollView, twelve product section views and two RecyclerViews.
 * With no bind method, the constructor is the only way in, and it stores each argument unchanged,
 * so the caller decides which child goes where. getRoot returns the private root, while the inner
 * scrollView is a separate public field.
 */
package ui.binding;

import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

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
import androidx.viewbinding.ViewBinding;

public final class ProductScreenBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it has the same type as scrollView, so the two
   * must not be confused when constructing.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A ViewStub replaces itself in the hierarchy once inflated, so after inflation this reference
   * no longer points at a view inside the layout; keep the inflated result instead if it is needed
   * later.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Separate from rootView, yet both parameters are NestedScrollView, so passing them in the wrong
   * order compiles.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProductActionButtonsView actionButtonsView;

  @NonNull
  public final ProductBaseCharacteristicsView baseCharacteristicsView;

  @NonNull
  public final ProductCustomerPhotosView customerPhotosView;

  @NonNull
  public final ProductFastLinksView fastLinksView;

  @NonNull
  public final ProductHeaderContentView headerContentView;

  @NonNull
  public final ProductHeaderSliderView headerSliderView;

  @NonNull
  public final ProductKitsView kitsView;

  @NonNull
  public final ProductPricesAndUnitsView pricesAndUnitsView;

  @NonNull
  public final ProductQuestionsView questionsView;

  @NonNull
  public final ProductRemainsView remainsView;

  @NonNull
  public final ProductReviewsView reviewsView;

  @NonNull
  public final ProductSpecialTermsView specialTermsView;

  /**
   * firstRecyclerView and secondRecyclerView share a type and sit last in the constructor, so the
   * compiler cannot check their order at call sites.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Nineteen arguments are stored one to one: root, card, stub, content layout, inner scroll view,
   * the twelve section views, then the two RecyclerViews; rootView and scrollView are told apart
   * by position alone.
   */
  public ProductScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardView, @NonNull ViewStub stubView,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull ProductActionButtonsView actionButtonsView,
      @NonNull ProductBaseCharacteristicsView baseCharacteristicsView,
      @NonNull ProductCustomerPhotosView customerPhotosView,
      @NonNull ProductFastLinksView fastLinksView,
      @NonNull ProductHeaderContentView headerContentView,
      @NonNull ProductHeaderSliderView headerSliderView, @NonNull ProductKitsView kitsView,
      @NonNull ProductPricesAndUnitsView pricesAndUnitsView,
      @NonNull ProductQuestionsView questionsView, @NonNull ProductRemainsView remainsView,
      @NonNull ProductReviewsView reviewsView, @NonNull ProductSpecialTermsView specialTermsView,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.stubView = stubView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.actionButtonsView = actionButtonsView;
    this.baseCharacteristicsView = baseCharacteristicsView;
    this.customerPhotosView = customerPhotosView;
    this.fastLinksView = fastLinksView;
    this.headerContentView = headerContentView;
    this.headerSliderView = headerSliderView;
    this.kitsView = kitsView;
    this.pricesAndUnitsView = pricesAndUnitsView;
    this.questionsView = questionsView;
    this.remainsView = remainsView;
    this.reviewsView = reviewsView;
    this.specialTermsView = specialTermsView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
