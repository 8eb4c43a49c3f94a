/*
 * Pushes observed values into a target chosen by tag: it forwards them to a ChangeListener,
 * toggles a menu icon, or fills the transaction overview screen from a (transaction, encodeUrl)
 * pair. The overview path rewrites every text field on each change, so the screen follows the
 * latest transaction and URL-encoding choice together.
 */
package app.callbacks

import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import app.controls.ChangeListener
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionOverviewFragment

/**
 * Observer shared by several call sites; [tag] selects how the captured [target] is updated.
 */
class OverviewBinder(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (tag) {
            0 -> (target as ChangeListener).onChanged(value)
            1 -> {
                val item = target as MenuItem
                val encode = value as Boolean
                // true selects the first drawable resource and false selects the second.
                item.setIcon(if (encode) 2131230923 else 2131230921)
            }
            else -> {
                val fragment = target as TransactionOverviewFragment
                val pair = value as Pair<*, *>
                // A null transaction leaves most text fields null.
                val transaction = pair.first as HttpTransaction?
                val encodeUrl = pair.second as Boolean
                val binding = fragment.overviewBinding
                binding.url.text = transaction?.getFormattedUrl(encodeUrl)
                binding.method.text = transaction?.method
                binding.protocol.text = transaction?.protocol
                // The status is converted to a string even when it is missing, so a null
                // transaction or status shows the text "null".
                binding.status.text = (transaction?.status).toString()
                binding.response.text = transaction?.responseSummaryText
                val isSsl = transaction?.isSsl
                val sslGroup = binding.sslGroup
                // A null isSsl hides the SSL row. true or false shows the row with one of two
                // string resources.
                if (isSsl == null) {
                    sslGroup.visibility = View.GONE
                } else {
                    val ssl = binding.ssl
                    if (isSsl == true) {
                        sslGroup.visibility = View.VISIBLE
                        ssl.setText(2132017560)
                    } else {
                        sslGroup.visibility = View.VISIBLE
                        ssl.setText(2132017524)
                    }
                }
                // The TLS and cipher rows are only ever made visible here, never hidden. Once
                // shown, they stay visible for a later transaction that lacks those values.
                if (transaction?.responseTlsVersion != null) {
                    binding.tlsVersionValue.text = transaction.responseTlsVersion
                    binding.tlsGroup.visibility = View.VISIBLE
                }
                if (transaction?.responseCipherSuite != null) {
                    binding.cipherSuiteValue.text = transaction.responseCipherSuite
                    binding.cipherSuiteGroup.visibility = View.VISIBLE
                }
                binding.requestTime.text = transaction?.requestDateString
                binding.responseTime.text = transaction?.responseDateString
                binding.duration.text = transaction?.durationString
                binding.requestSize.text = transaction?.requestSizeString
                binding.responseSize.text = transaction?.responseSizeString
                binding.totalSize.text = transaction?.totalSizeString
            }
        }
    }
}
