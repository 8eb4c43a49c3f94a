/*
 * Runs one of four deferred actions chosen by the integer kind, casting target and payload to the
 * types that action expects.
 */
package deeplink2

import android.view.View
import app.estimate.model.Estimate
import app.items.ItemBinding
import ru.webim.android.sdk.impl.HistoryStorage
import ru.webim.android.sdk.impl.SQLiteHistoryStorage
import ru.webim.android.sdk.impl.backend.ActionRequestLoop
import ru.webim.android.sdk.impl.items.responses.ErrorResponse

class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any?,
) : Runnable {

    /**
     * A kind paired with the wrong target or payload type throws ClassCastException, so callers
     * must keep the three values consistent.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as ItemBinding
                // A non-null estimate shows the footer; null hides it with GONE, so it takes no
                // space.
                val footer = payload as Estimate?
                binding.tordeTecFooterView.visibility = if (footer != null) View.VISIBLE else View.GONE
            }

            1 -> SQLiteHistoryStorage.h(target as HistoryStorage.UpdateHistoryCallback, payload as String)
            2 -> SQLiteHistoryStorage.e(target as SQLiteHistoryStorage, payload as List<String?>)
            else -> {
                val loop = target as ActionRequestLoop.a_2
                val error = payload as ErrorResponse
                ActionRequestLoop.e(loop, error)
            }
        }
    }
}
