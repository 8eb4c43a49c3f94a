/*
 * Stores each newly selected pager position in TransactionActivity's shared f field, replacing the
 * previous value.
 */
package app.chucker.transaction

import androidx.viewpager.widget.ViewPager
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

class PageSelectedListener : ViewPager.k_2() {
    override fun c(position: Int) {
        TransactionActivity.f = position
    }
}
