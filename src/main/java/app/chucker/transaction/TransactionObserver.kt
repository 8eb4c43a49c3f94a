/*
 * Applies an observed value to a target chosen by kind: for kind 0, a String becomes the activity
 * binding's text; for any other kind, a Boolean sets the share item's visibility.
 */
package app.chucker.transaction

import android.view.Menu
import androidx.lifecycle.I_2
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

class TransactionObserver(val target: Any, val kind: Int) : I_2<Any?> {
    override fun a(value: Any?) {
        when (kind) {
            0 -> (target as TransactionActivity).transactionBinding.a.setText(value as String)
            else -> (target as Menu).findItem(R.id.transaction_share).setVisible(value as Boolean)
        }
    }
}
