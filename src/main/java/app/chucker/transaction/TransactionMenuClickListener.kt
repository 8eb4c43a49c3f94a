/*
 * Handles a menu item click by writing the negation of f.d() into e on the activity's view model,
 * then returns true to mark the click handled; a null f.d() throws at the !!.
 */
package app.chucker.transaction

import android.view.MenuItem
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModel

class TransactionMenuClickListener(val activity: TransactionActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel: TransactionViewModel = activity.v()
        // Inverts the current boolean value held by the view model
        viewModel.e.k(!viewModel.f.d()!!)
        return true
    }
}
