/*
 * Routes clicks from many unrelated views through one View.OnClickListener: the integer kind picks
 * a branch, and that branch casts first and second to the types it expects and hands the click to
 * a callback, adapter or view model on them. The listener keeps no state of its own. Callers must
 * pair each kind with objects of the matching types, because a mismatch throws ClassCastException
 * only when the view is clicked, not when the listener is built. Any kind outside 0 to 18 falls
 * through to the file picker branch.
 */
package app.chucker.transaction

import android.view.View
import app.binding.CheckoutServiceLiftingBinding
import app.cart.holders.CartSelectAllViewHolder
import app.filter.adapter.FilterToggleViewHolder
import catalog.viewholder.FileAttachmentView
import chat.adapter.holders.OperatorFileMessageViewHolder
import chat.model.MessageFileInfo
import com.airbnb.lottie.LottieAnimationView
import e.d_2.e_2
import d.h_2
import orders.OrderListView
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceLiftingViewHolder
import ru.cynetro.petrovich.catalog.presentation.views.TextWithAnimatedImageView
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.SearchCategory
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.presentation.CategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchCategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.catalogcore.presentation.view.VoiceSearchView
import ru.cynetro.petrovich.chat.presentation.supportservices.SupportServicesDialogFragment
import ru.cynetro.petrovich.commonnetwork.data.model.Server
import ru.cynetro.petrovich.commonui.presentation.views.DateRangeView
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.loyalty.presentation.coupons.adapter.CouponViewHolder
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.presentation.dashboard.block.DashboardSectionItemViewHolder
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugServerAdapter
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateProductViewHolder
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmOrderSupportRequestMethod
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.widgets.data.model.File
import sort.SortAdapter
import daterange.DateRangeBinding

// Shared click listener: kind selects the handler, first and second are the values it works on
class ClickDispatcher(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The click does nothing when the holder's value is null; otherwise the value is
            // widened to Long before it reaches onSelected.
            0 -> (first as ApiProductDelivery.ValueHolder).value?.let { (second as ApiProductDelivery).onSelected(it.toLong()) }
            // The callback gets the opposite of the checkbox's current state, which is the state
            // the click asks for; without internet the click is ignored.
            1 -> if ((first as CartSelectAllViewHolder).hasInternet()) (second as (Boolean) -> Unit)(!(first as CartSelectAllViewHolder).binding.checkBox.isChecked)
            // This also sends the inverted checkbox state, but it reads the checkbox from the
            // binding in second rather than from the holder.
            2 -> (first as CheckoutServiceLiftingViewHolder).liftingOptionListener.onCheckedChanged(!(second as CheckoutServiceLiftingBinding).checkBox.isChecked)
            3 -> (first as FileAttachmentView).onFileClick(second as File)
            4 -> with(first as TextWithAnimatedImageView) {
                if (!isDisabled && hasInternet()) {
                    val animationView = second as LottieAnimationView
                    // The toggle below runs only when the animation view's i.i() check returns
                    // false; otherwise the click is dropped.
                    if (!animationView.i.i()) {
                        animationView.setMinFrame(0)
                        // The listener receives the new state, because animated is flipped only at
                        // the end of this block.
                        onImageClickListener.invoke(!animated)
                        if (animated) {
                            // If animated was true, the range collapses to frame 0; otherwise it
                            // spans frames 0 to 30 and e() is called on the view.
                            animationView.setMaxFrame(0)
                        } else {
                            animationView.setMaxFrame(30)
                            animationView.e()
                        }
                        // This is flipped last so that the branches above still read the state
                        // from before this click.
                        animated = !animated
                    }
                }
            }
            5 -> (first as CategoryAdapter).onCategoryClick(second as ShortCategory)
            6 -> (first as FilterToggleViewHolder).onItemClick(second as Filter)
            7 -> (first as SearchCategoryAdapter).onCategoryClicked(second as SearchCategory)
            // Only the suggestion's string is passed on, so second must be a Suggestion item and
            // not another item type.
            8 -> (first as SearchSuggestionsAdapter).onRemoveClicked((second as SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion).suggestionValue)
            // If onSortSelected is null, the click is dropped.
            9 -> (first as SortAdapter).onSortSelected?.invoke(second as SortLocal)
            // Here first is the callback and second is the view, the reverse of the order most
            // branches use.
            10 -> VoiceSearchView.animateOnClick(first as () -> Unit, second as VoiceSearchView)
            11 -> (first as OperatorFileMessageViewHolder).onFileClick.invoke(second as MessageFileInfo)
            12 -> with(first as SupportServicesDialogFragment) {
                // The request is tracked as Telegram before second is opened as a URL.
                trackSupportRequest(FbAmOrderSupportRequestMethod.TELEGRAM)
                viewModel.openUrl(second as String)
            }
            // Both edit texts are parsed again on each click, so the handler gets the dates
            // currently typed in the from and to fields.
            13 -> (first as DateRangeView).onDateRangeFromClick(DateRangeView.parseDateToMillis((second as DateRangeBinding).editTextFrom), DateRangeView.parseDateToMillis((second as DateRangeBinding).editTextTo))
            14 -> (first as CouponViewHolder).onRemindCouponClick(second as UbActiveCoupon)
            15 -> (first as DashboardSectionItemViewHolder).run {
                // visibleProducts() is evaluated at click time, so the id goes out with the
                // products visible at that moment.
                onAllGoodsClickListener(
                    (second as DashboardBlockItem.SectionItem).id,
                    visibleProducts()
                )
            }
            16 -> with (first as DebugServerAdapter) {
                // The selection is stored and redrawn before onChangeServer is told, so the
                // adapter already shows the new server when the callback runs.
                selectedServer = second as Server
                updateSelection()
                onChangeServer(second as Server)
            }
            17 -> (first as OrderListView).onOrderClick.invoke(second as Order)
            18 -> (first as EstimateProductViewHolder).onEstimateProductClick.invoke(second as EstimateItem)
            else -> {
                // For every other kind, second is set as a on a new h_2, which goes to
                // pickMediaLauncher, and then the bottom sheet is dismissed; each call is skipped
                // when its field is null.
                with (first as FilePickerPlugin) {
                    pickMediaLauncher?.a(
                        h_2().apply {
                            a = second as e_2
                        }
                    )
                    bottomSheetDialog?.dismiss()
                }
            }
        }
    }
}
