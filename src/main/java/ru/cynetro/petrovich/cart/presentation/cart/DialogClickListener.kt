/*
 * Serves as one dialog click handler for several screens: type picks the action, and fragment is
 * cast to the class that action needs. A type that does not match the fragment's class throws
 * ClassCastException when the button is clicked. Any type other than 0 to 3 merges the estimate
 * cart.
 */
package ru.cynetro.petrovich.cart.presentation.cart

import android.content.DialogInterface
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.base.CheckoutPickupBaseFragment
import ru.cynetro.petrovich.catalog.presentation.createrevieworquestion.CreateReviewOrQuestionBaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutChangeCartClickEvent
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadItem
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus

/**
 * The constants are private to the companion, so callers outside this class pass the raw numbers.
 */
class DialogClickListener(val fragment: BaseFragment, val type: Int) :
    DialogInterface.OnClickListener {
    /**
     * The clicked button id is ignored, so the same action runs on whichever dialog button the
     * listener is set.
     */
    override fun onClick(dialog: DialogInterface?, id: Int) {
        when (type) {
            CLEAR_TYPE -> (fragment as CartFragment).viewModel.clearCart()
            CHECKOUT_DELIVERY_TYPE -> (fragment as CheckoutPickupBaseFragment).apply {
                analyticsManager.trackEvent(FbAmCheckoutChangeCartClickEvent())
                cartViewModel.navigateBack(R.id.cart, false)
            }
            REVIEW_TYPE -> (fragment as CreateReviewOrQuestionBaseFragment).apply {
                // Non-media items and media that did not fail are kept.
                photoUploadView.adapter.apply {
                    // Drop the uploads that failed and re-check the item limit
                    items = ArrayList(items.filterNot {
                        it is MediaUploadItem.Media && it.status == MediaUploadStatus.FAILURE
                    })
                    // True only when the remaining count equals maxCount exactly; with maxCount 5
                    // and one failure among 5 items, 4 remain and false is passed.
                    onLimitChanged(items.size == maxCount)
                    // The whole list was replaced, so the entire adapter is redrawn.
                    notifyDataSetChanged()
                }
                // Submission runs only after failed uploads have been removed.
                submitButton.performClick()
            }
            EXIT_TYPE -> (fragment as DashboardFragment).viewModel.onBackConfirmed()
            else -> (fragment as EstimateFragment).mergeEstimateCart()
        }
    }

    companion object {
        private const val CLEAR_TYPE = 0
        private const val CHECKOUT_DELIVERY_TYPE = 1
        private const val REVIEW_TYPE = 2
        private const val EXIT_TYPE = 3
    }
}
