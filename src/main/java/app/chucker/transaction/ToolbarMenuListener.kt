/*
 * Handles toolbar menu clicks for two screens, chosen by an actionId fixed at construction. Id 0
 * treats the fragment as a TransactionPayloadFragment and exports its payload under a timestamped
 * name, unless the shown payload type has no body. Any other id treats the fragment as a
 * CartFragment and navigates to its menu action. Both paths return true.
 */
package app.chucker.transaction

import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.chuckerteam.chucker.internal.ui.transaction.PayloadType
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import ru.cynetro.petrovich.cart.presentation.cart.CartFragment

class ToolbarMenuListener(
    private val fragment: Fragment,
    private val actionId: Int
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (actionId) {
            0 -> {
                val self = fragment as TransactionPayloadFragment
                val transaction = self.b0().j.d()
                // When b0().j.d() yields null, the body check is skipped and the export still goes
                // ahead.
                if (transaction != null) {
                    val payload = self.a0()
                    // The toast is shown only when the body matching the current payload type is
                    // null. A missing response body does not block a request export.
                    if (payload === PayloadType.REQUEST && transaction.requestBody == null ||
                        payload === PayloadType.RESPONSE && transaction.responseBody == null
                    ) {
                        Toast.makeText(self.activity, 2132017516, Toast.LENGTH_SHORT)
                            .show()
                        return true
                    }
                }
                // The name comes from the current epoch milliseconds; for example, 12345 gives
                // chucker-export-12345.
                val filename = "chucker-export-${System.currentTimeMillis()}"
                self.d.a(filename)
                return true
            }
            else -> {
                val self = fragment as CartFragment
                self.viewModel.navigate(self.viewModel.outDestinations.toMenuAction())
                return true
            }
        }
    }
}
