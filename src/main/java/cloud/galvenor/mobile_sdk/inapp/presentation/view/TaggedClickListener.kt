/*
 * Routes clicks from many unrelated lists, screens and in-app messages through one listener class,
 * choosing the action from an integer tag given at construction. On a click, the tag picks a
 * branch, which casts the stored target and payload to that branch's types and passes the payload,
 * or a field of it, to a callback or method on the target. The three fields are read-only and set
 * once, so each instance always performs the same action. If a target or payload does not match
 * its tag's types, or is null, the cast fails when the click happens rather than when the listener
 * is created.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.view.View
import app.binding.CheckoutServiceLiftingBinding
import app.cart.screen.CartScreenItem
import catalogfiles.CatalogFileViewHolder
import chat.adapter.holders.UserFileMessageViewHolder
import chat.model.ChatListItem
import checkoutoverview.MethodOfObtainingViewHolder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.companysearch2.SearchCompanyViewHolder
import app.dashboard.DashboardCategory
import app.dashboard.DashboardSpecialOfferTypeTwoItem
import dashboard2.DashboardCategoryViewHolder
import product.fastlinks.ProductFastLinkViewHolder
import catalog.dashboard.CatalogDashboardFavoriteCategoryAdapter
import app.instructions.DocumentInstructionViewHolder
import app.labels.ColoredLabel
import checkout.items.CheckoutMethodOfObtaining
import orders.filter2.OrderFilterToggleViewHolder
import app.orders.items.OrderPickupViewHolder
import questions.QuestionSimpleViewHolder
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardUbViewHolder
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceLiftingViewHolder
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLink
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.presentation.BadgesAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.categories.SelectSearchCategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.topfilters.TopFiltersAdapter
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.data.model.UbCoupon
import ru.cynetro.petrovich.loyalty.presentation.coupons.adapter.CouponViewHolder
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.widgets.data.model.File
import ru.cynetro.petrovich.widgets.data.model.Question
import orders.sbp.adapter.SbpBankViewHolder
import app.dashboard.offers.SpecialOfferViewHolder
import dashboard.specialoffers.SpecialOfferTwoViewHolder
import app.numeric.stringOrEmpty

/**
 * Click listener shared by several screens: [tag] selects the handler, which casts [target]
 * and [payload] to the types it expects.
 */
class TaggedClickListener(
    val tag: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Only the branches for tags 0, 1, 2 and 14 use the clicked view; every other branch ignores
     * it.
     */
    override fun onClick(view: View) {
        // Tags must match exactly and there is no range check, so any value not listed, including
        // a negative one, falls through to the last branch, which treats the target as a (Product)
        // -> Unit.
        when (tag) {
            0 -> {
                // The two cross-view branches use the same argument order: the cross view, then
                // the view holder, then the clicked view.
                ModalWindowInAppViewHolder.c(target as InAppCrossView, payload as ModalWindowInAppViewHolder, view)
            }
            1 -> {
                SnackbarInAppViewHolder.b(target as InAppCrossView, payload as SnackbarInAppViewHolder, view)
            }
            // The payload's listener runs before b(1) is called on the bar, so the caller's action
            // sees the click before the bar is touched.
            2 -> {
                // The target is typed as BaseTransientBottomBar<*> so that b is called through the
                // base type.
                val bar: BaseTransientBottomBar<*> = target as Snackbar
                (payload as View.OnClickListener).onClick(view)
                bar.b(1)
            }
            // Only the loyalty card item's points are passed on, and the dialog type is always
            // BONUSES.
            3 -> {
                (target as CartLoyaltyCardUbViewHolder)
                    .onPointsSummaryInfoClick((payload as CartScreenItem.LoyaltyCardUb).points, CartDiscountDialogType.BONUSES)
            }
            4 -> {
                (target as MethodOfObtainingViewHolder)
                    .onMethodSelected(payload as CheckoutMethodOfObtaining)
            }
            // The listener gets the inverse of the checkbox's current state, read at click time;
            // for example, an unchecked box sends true. This branch does not change the checkbox
            // itself.
            5 -> {
                (target as CheckoutServiceLiftingViewHolder)
                    .listener.onLiftingCheckedChange(!(payload as CheckoutServiceLiftingBinding).checkBox.isChecked)
            }
            // Tags 6 and 7 share the same target type and differ only in the payload: cart item
            // info here, estimate product info in the next branch.
            6 -> {
                (target as ProductCartCounterView)
                    .onItemCartAmountClick(payload as ItemCartInfo)
            }
            7 -> {
                (target as ProductCartCounterView)
                    .onProductEstimateAmountClick(payload as ItemEstimateProductInfo)
            }
            8 -> {
                val adapter = target as CatalogDashboardFavoriteCategoryAdapter
                val category = payload as ShortCategory
                // onCategoryClick is nullable, so when it is unset this click does nothing. The
                // other callback branches invoke their callbacks without a null check.
                adapter.onCategoryClick?.invoke(category)
            }
            9 -> {
                (target as CatalogFileViewHolder)
                    .onFileClick(payload as File)
            }
            10 -> {
                (target as DocumentInstructionViewHolder)
                    .onDocumentClick.invoke(payload as DocumentItem)
            }
            11 -> {
                (target as ProductFastLinkViewHolder)
                    .onItemClick.invoke(payload as ProductFastLink)
            }
            // Only the subdivision's phone is passed, to the fragment's view model rather than to
            // the fragment itself.
            12 -> {
                (target as ProductZalmeRoFragment)
                    .viewModel.onPhoneClick((payload as Subdivision).phone)
            }
            13 -> {
                (target as QuestionSimpleViewHolder)
                    .onReadMoreClick(payload as Question)
            }
            // Unlike most branches, the badge callback also receives the clicked view along with
            // the label.
            14 -> {
                (target as BadgesAdapter)
                    .onItemClick.invoke(payload as ColoredLabel, view)
            }
            15 -> {
                (target as SearchSuggestionsAdapter)
                    .onSuggestionClicked.invoke(payload as SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion)
            }
            // After the first cast, payload is smart-cast, so payload.title needs no second cast.
            // The code and the title go to the callback as two separate arguments.
            16 -> {
                (target as SelectSearchCategoryAdapter)
                    .onCategoryClicked.invoke(
                        (payload as SelectSearchCategoryAdapter.CategoryItem.SingleCategory).code,
                        payload.title
                    )
            }
            // The filter passed on has its checked flag inverted; for example, checked = true is
            // sent through withChecked(false).
            17 -> {
                (target as TopFiltersAdapter)
                    .onTopFilterClick(
                        (payload as TopFilter)
                            .withChecked(!payload.checked)
                    )
            }
            // If the attachment, its file info or its URL is null, the chain yields null, and that
            // null goes through stringOrEmpty before it reaches onImageClick.
            18 -> {
                (target as UserFileMessageViewHolder)
                    .onImageClick.invoke(
                        (payload as ChatListItem.SentMessageItem)
                            .attachment?.messageFileInfo?.url.stringOrEmpty()
                    )
            }
            // The target here is a plain function, not a holder. Generic types are erased, so the
            // cast checks only that the target is a one-argument function. A function with a
            // different parameter type passes the cast and fails only when it is invoked.
            19 -> {
                (target as ((LoyaltyType) -> Unit))
                    .invoke(payload as LoyaltyType)
            }
            20 -> {
                (target as CouponViewHolder)
                    .onBuyCouponClick.invoke(payload as UbCoupon)
            }
            // Only the category id is passed on, not the whole category.
            21 -> {
                (target as DashboardCategoryViewHolder)
                    .onCategoryClickListener.invoke(
                        (payload as DashboardCategory).id
                    )
            }
            // This branch passes the whole SpecialForYou item, while tag 23 passes only its item's
            // id.
            22 -> {
                (target as SpecialOfferViewHolder)
                    .onSpecialOfferClickListener.invoke(payload as SpecialForYou)
            }
            23 -> {
                (target as SpecialOfferTwoViewHolder)
                    .onSpecialOfferClickListener
                    .invoke((payload as DashboardSpecialOfferTypeTwoItem).id)
            }
            // The pickup item's order GUID and order number are passed as two arguments.
            24 -> {
                (target as OrderPickupViewHolder)
                    .onFenvaLinClickListener(
                        (payload as OrderItem.PickupItem).orderGuid,
                        payload.orderNumber
                    )
            }
            // The whole bank member is passed to the holder's onBankClick callback.
            25 -> {
                (target as SbpBankViewHolder)
                    .onBankClick
                    .invoke(payload as SbpBankMember)
            }
            // The toggle filter is passed unchanged; unlike tag 17, this branch does not invert
            // any flag.
            26 -> {
                (target as OrderFilterToggleViewHolder)
                    .onItemClick(payload as OrderFilter.OrderFilterToggle)
            }
            // This is the last explicit tag. The branch after it uses the same erased function
            // cast as tag 19, here with a Product argument.
            27 -> {
                (target as SearchCompanyViewHolder)
                    .onCompanyClick(payload as Company)
            }
            else -> {
                (target as ((Product) -> Unit))
                    .invoke(payload as Product)
            }
        }
    }
}
