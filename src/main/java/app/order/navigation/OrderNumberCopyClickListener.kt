/*
 * Menu item listener that copies the order number to the clipboard. On each click it writes the
 * number as a plain-text clip with an empty label and logs an analytics event with the order id
 * from the order details. On Android versions up to S_V2 it also shows a snackbar confirming the
 * copy.
 */
package app.order.navigation

import ru.cynetro.petrovich.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.MenuItem
import app.numeric.stringOrEmpty
import app.orders.data.OrderDetails
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbarDefaults
import ru.cynetro.petrovich.orders.presentation.order.OrderFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderNumberCopyEvent

class OrderNumberCopyClickListener(
    private val orderFragment: OrderFragment,
    private val orderNumber: String,
    private val orderInfo: OrderDetails?
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // With as?, the result is null if the service is not a ClipboardManager, and the copy is
        // then skipped without an error.
        val clipboard =
            orderFragment.requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("", orderNumber)
        clipboard?.setPrimaryClip(clip)

        // orderInfo may be null, so orderId is read through ?. and passed through stringOrEmpty
        // before the event is built.
        orderFragment.analyticsManager.trackEvent(FbAmOrderNumberCopyEvent(orderInfo?.orderId.stringOrEmpty()))

        // The snackbar appears only up to API 32 (S_V2); newer versions show no snackbar from this
        // code.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            orderFragment.showInfoSnackbarDefaults(
                orderFragment.getString(R.string.copied_to_clipboard)
            )
        }
        // Returning true marks the click as handled.
        return true
    }
}
