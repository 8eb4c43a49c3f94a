/*
 * Builds the product screen's view binding from a fragment's already inflated view. The outer
 * ProductCartBinding holds the coordinator root, cart footer, state flipper, refresh layout and
 * toolbar. It nests a ProductScreenBinding for the scrolling content block, whose children are
 * looked up inside that block rather than the whole tree. A missing required child stops the build
 * with a NullPointerException naming its resource, and the two root casts throw ClassCastException
 * when those views have other types.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductActionButtonsView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductBaseCharacteristicsView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCartFooterView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCustomerPhotosView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductFastLinksView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductHeaderContentView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductHeaderSliderView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductKitsView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductPricesAndUnitsView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductQuestionsView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductRemainsView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductReviewsView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductSpecialTermsView
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ui.binding.ProductCartBinding
import ui.binding.ProductScreenBinding

/**
 * Used as a plain function from fragment to binding; it keeps no state, so one instance can serve
 * any number of calls.
 */
class ProductFragmentBindingFactory() : (BaseFragment) -> ProductCartBinding {
  override fun invoke(fragment: BaseFragment): ProductCartBinding {
                // requireView fails when the fragment has no view, so the factory can only run
                // while the fragment's view exists.
                val root = fragment.requireView()

                // A required child that is absent is reported by its resource name.
                fun missingView(parent: View, id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

                // The app bar is only checked for presence: the lookup result is not stored or
                // passed to either binding, yet a missing app bar still aborts the build.
                ViewBindings.findChildViewById<AppBarLayout>(root, 2131362060) ?: missingView(root, 2131362060)
                // findChildViewById searches the descendants of the view it is given, not that
                // view itself. Every lookup from here up to the screen binding uses content as the
                // parent, so those views must sit inside the content block, and a missing one is
                // reported against it.
                val content = ViewBindings.findChildViewById<View>(root, 2131362357) ?: missingView(root, 2131362357)
                val cardView = ViewBindings.findChildViewById<MaterialCardView>(content, 2131362227) ?: missingView(content, 2131362227)
                val viewStub = ViewBindings.findChildViewById<ViewStub>(content, 2131362754) ?: missingView(content, 2131362754)
                val llProductHeaderContent = ViewBindings.findChildViewById<LinearLayout>(content, 2131362781) ?: missingView(content, 2131362781)
                // The content view must itself be a NestedScrollView. It fills two constructor
                // slots below, as the screen binding's root and as its scroll view.
                val nestedScrollView = content as NestedScrollView
                val productActionButtons = ViewBindings.findChildViewById<ProductActionButtonsView>(content, 2131362994) ?: missingView(content, 2131362994)
                val productBaseCharacteristics = ViewBindings.findChildViewById<ProductBaseCharacteristicsView>(content, 2131362995) ?: missingView(content, 2131362995)
                val customerPhotos = ViewBindings.findChildViewById<ProductCustomerPhotosView>(content, 2131363001) ?: missingView(content, 2131363001)
                val productFastLinks = ViewBindings.findChildViewById<ProductFastLinksView>(content, 2131363004) ?: missingView(content, 2131363004)
                val headerContentView = ViewBindings.findChildViewById<ProductHeaderContentView>(content, 2131363006) ?: missingView(content, 2131363006)
                val headerSlider = ViewBindings.findChildViewById<ProductHeaderSliderView>(content, 2131363007) ?: missingView(content, 2131363007)
                val productKits = ViewBindings.findChildViewById<ProductKitsView>(content, 2131363013) ?: missingView(content, 2131363013)
                val productPricesAndUnits = ViewBindings.findChildViewById<ProductPricesAndUnitsView>(content, 2131363017) ?: missingView(content, 2131363017)
                val productQuestions = ViewBindings.findChildViewById<ProductQuestionsView>(content, 2131363019) ?: missingView(content, 2131363019)
                val productRemains = ViewBindings.findChildViewById<ProductRemainsView>(content, 2131363020) ?: missingView(content, 2131363020)
                val productReviews = ViewBindings.findChildViewById<ProductReviewsView>(content, 2131363021) ?: missingView(content, 2131363021)
                val productSpecialTerms = ViewBindings.findChildViewById<ProductSpecialTermsView>(content, 2131363022) ?: missingView(content, 2131363022)
                val rvProductTabs = ViewBindings.findChildViewById<RecyclerView>(content, 2131363115) ?: missingView(content, 2131363115)
                val rvSimilarProducts = ViewBindings.findChildViewById<RecyclerView>(content, 2131363120) ?: missingView(content, 2131363120)
                // Arguments are positional, so their order must match the ProductScreenBinding
                // constructor. Swapping two views of the same type, such as the two RecyclerViews,
                // would still compile but bind the wrong list.
                val productScreenBinding = ProductScreenBinding(nestedScrollView, cardView, viewStub, llProductHeaderContent, nestedScrollView, productActionButtons, productBaseCharacteristics, customerPhotos, productFastLinks, headerContentView, headerSlider, productKits, productPricesAndUnits, productQuestions, productRemains, productReviews, productSpecialTerms, rvProductTabs, rvSimilarProducts)
                // The fragment's root view must be a CoordinatorLayout, and it becomes the outer
                // binding's root.
                val coordinatorLayout = root as CoordinatorLayout
                // The remaining lookups start again from root, so these four views may lie
                // anywhere below it.
                val productCartFooterView = ViewBindings.findChildViewById<ProductCartFooterView>(root, 2131362998) ?: missingView(root, 2131362998)
                val stateViewFlipper = ViewBindings.findChildViewById<StateViewFlipper>(root, 2131363270) ?: missingView(root, 2131363270)
                val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, 2131363324) ?: missingView(root, 2131363324)
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, 2131363756) ?: missingView(root, 2131363756)
                // Content views are reached through the nested screen binding, not directly from
                // this outer binding.
                val productCartBinding = ProductCartBinding(coordinatorLayout, productScreenBinding, productCartFooterView, stateViewFlipper, swipeRefreshLayout, toolbar)
                return productCartBinding
              
  }
}
