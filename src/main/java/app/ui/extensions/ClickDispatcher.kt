package app.ui.extensions

import kotlinx.coroutines.channels.SendChannel
import android.view.View

/**
 * Type 0: the target receives [Unit] on click.
 * Any other type: the target is a () -> Unit and is invoked on click.
 */
class ClickDispatcher constructor(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // A target of the wrong kind fails with ClassCastException on click, not at construction.
        when (type) {
            0 -> (target as SendChannel<Unit>).trySend(Unit)
            else -> (target as () -> Unit)()
        }
    }
}
