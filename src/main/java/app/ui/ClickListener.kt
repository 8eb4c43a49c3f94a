/*
 * Single click listener shared across many screens: the integer kind picks a branch that casts
 * target and item to the types that branch expects and forwards the click to the matching handler.
 * Kinds 0 through 22 each have their own branch, and any other value falls through to the SMS
 * verification reset. A kind paired with the wrong target or item type fails with a
 * ClassCastException at click time, so callers must keep the three constructor values consistent.
 */
package app.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.SwitchTextBinding
import app.cart.screen.CartScreenItem
import app.catalog.photos.PhotoWithNumberRemainingViewHolder
import app.checkout.pickup.CheckoutPickupSubdivisionViewHolder
import app.dashboard.DashboardArticle
import app.dashboard.DashboardBannerItem
import app.dashboard.banners.DashboardTopBannerViewHolder
import app.estimate.create.BaseEstimateViewHolder
import app.orders.items.OrderDocumentsViewHolder
import app.presentation.views.DashboardArticleAdapter2
import app.ui.binding.MediaFormBinding
import binding.NumberPickerBinding
import catalog.models.ProductItem
import catalog.models.SearchProduct
import catalog.models.SearchTag
import checkout2.CheckoutPickupListItem
import chat.adapter.holders.UserFileMessageViewHolder
import chat.model.MessageFileInfo
import com.google.android.gms.auth.api.phone.SmsRetriever
import productgrid.ProductViewHolder2
import alnobex.KitViewHolder
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardClubViewHolder
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.presentation.CategoryGridAdapter
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.catalogcore.presentation.filter.adapter.FilterListViewHolder
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchTapAdapter
import ru.cynetro.petrovich.catalogcore.presentation.tags.TagsAdapter
import ru.cynetro.petrovich.chat.presentation.requestcall.selectcallinterval.SelectCallIntervalDialogFragment
import ru.cynetro.petrovich.chat.presentation.supportservices.SupportServicesDialogFragment
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.presentation.feedback.errorreport.ErrorReportFragment
import ru.cynetro.petrovich.scanbarcode.presentation.cart.dialog.ProductInCartDialog
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmOrderSupportRequestMethod
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.UploadedMediaViewHolder
import ru.cynetro.petrovich.verification.presentation.verification.VerificationFragment
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto
import ui.callbacks.DeferredAction
import checkoutoverview.CallOperatorViewHolder
import verificationbinding.VerificationBinding

/**
 * target is the object that handles the click and item is the data it acts on; both are nullable
 * here, but every branch casts them to non-null types, so a null value throws when the view is
 * clicked.
 */
class ClickListener(val kind: Int, val target: Any?, val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 hands the company to the contractor row's onItemClick callback.
            0 -> (target as RenbeVexViewHolder).onItemClick((item as Company))
            // Only the points of the loyalty card item are passed on, tagged with the POINTS
            // dialog type.
            1 -> (target as CartLoyaltyCardClubViewHolder).onPointsSummaryInfoClick((item as CartScreenItem.LoyaltyCardClub).points, CartDiscountDialogType.POINTS)
            2 -> {
                target as SwitchTextBinding
                item as CallOperatorViewHolder
                // The operator call happens only when the switch is on; with the switch off the
                // click does nothing.
                if (target.switchView.isChecked) {
                    item.onCallOperatorViewClick()
                }
            }
            3 -> (target as CheckoutPickupSubdivisionViewHolder).onVariantClick((item as CheckoutPickupListItem).point)
            4 -> (target as PhotoWithNumberRemainingViewHolder).onPhotoClick((item as UploadedPhoto))
            5 -> (target as KitViewHolder).onButtonSeeKitClick((item as AlnoBex))
            6 -> (target as CategoryGridAdapter).onCategoryClick((item as ShortCategory))
            7 -> {
                // If the product holder has no estimate operations listener, the removal click is
                // silently dropped.
                val productInfo = item as ItemEstimateProductInfo
                (target as ProductViewHolder).estimateOperationsListener?.onProductRemoved(productInfo)
            }
            8 -> (target as FilterListViewHolder).onItemClick((item as Filter))
            9 -> (target as ProductViewHolder2).onProductClick((item as ProductItem))
            10 -> (target as SearchProductsAdapter).onProductClicked((item as SearchProduct))
            11 -> (target as SearchTapAdapter).onTapClicked((item as SearchTap))
            12 -> (target as TagsAdapter).onTagClick((item as SearchTag))
            13 -> (target as UserFileMessageViewHolder).onFileClick((item as MessageFileInfo))
            14 -> {
                target as SelectCallIntervalDialogFragment
                // The first picker's value indexes the selected dates and the second picker's
                // value indexes that date's intervals, so pickers at 1 and 2 pick
                // selectedDates[1].intervals[2]; a value outside either list throws.
                val interval = target.selectedDates.get((item as NumberPickerBinding).firstPicker.value).intervals.get(item.secondPicker.value)
                target.dismiss()
                // The chosen interval is published under the request key and result key that a
                // listener must use to read it back.
                target.setFragmentResult("select_call_interval_request_key", bundleOf("select_call_interval_request_result" to interval))
            }
            15 -> {
                target as SupportServicesDialogFragment
                // The support request is tracked with the VKONTAKTE method before the link carried
                // as the item string is opened through the view model.
                target.trackSupportRequest(FbAmOrderSupportRequestMethod.VKONTAKTE)
                target.getViewModel().openLink((item as String))
            }
            16 -> (target as DashboardTopBannerViewHolder).onBannerClickListener((item as DashboardBannerItem))
            17 -> {
                target as DashboardArticleAdapter2
                // Besides the article, the adapter passes its own e() value to the click callback.
                target.onArticleClickListener((item as DashboardArticle), target.e())
            }
            18 -> (target as OrderDocumentsViewHolder).onShowAllDocumentsClickListener((item as List<Nothing>))
            19 -> (target as BaseEstimateViewHolder).onItemClick((item as ListedEstimate))
            20 -> (target as ErrorReportFragment).submitReport((item as MediaFormBinding))
            21 -> (target as ProductInCartDialog).onCartOperationsClickListener.updateNote((item as ItemCartInfo), null)
            22 -> {
                target as UploadedMediaViewHolder
                target.onReloadClick((item as MediaUploads.UploadedMediaItem))
            }
            else -> {
                target as VerificationFragment
                val binding = item as VerificationBinding
                val smsRetrieverController = target.smsRetrieverController
                // SMS user consent is restarted only when both the retriever controller and its
                // activity exist; the null argument starts it without a sender filter.
                smsRetrieverController?.activity?.let {
                    SmsRetriever.getClient(it).startSmsUserConsent(null)
                }
                // A binding without an SMS code view throws here, before any field is touched.
                val smsCodeView = binding.smsCodeView!!
                smsCodeView.clearFields(false)
                smsCodeView.showError("", false)
                // Focus goes to the first pin field with the cursor at its start, and a deferred
                // action on the code view is queued on the field's message queue.
                smsCodeView.pinFields[0].editText.apply {
                    requestFocus()
                    setSelection(0)
                    post(DeferredAction(smsCodeView, 3))
                }
                target.setResendEnabled(false)
            }
        }
    }
}
