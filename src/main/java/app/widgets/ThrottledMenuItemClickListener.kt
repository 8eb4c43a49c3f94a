package app.widgets

import android.os.SystemClock
import android.view.MenuItem

/**
 * Throttled click listener для [MenuItem], предотвращающий повторные нажатия
 * в пределах заданного интервала [intervalMillis].
 *
 * @param intervalMillis интервал между нажатиями в мс
 * @param onMenuItemClick вызывается при валидном нажатии
 */
class ThrottledMenuItemClickListener(
    private val intervalMillis: Long,
    private val onMenuItemClick: (MenuItem) -> Unit
) : MenuItem.OnMenuItemClickListener {

    private var lastClickTime: Long = 0

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes don't affect throttling. With
        // lastClickTime at 0, the first click passes.
        if (currentTime >= lastClickTime + intervalMillis) {
            lastClickTime = currentTime
            onMenuItemClick.invoke(menuItem)
            return true
        }
        // Returning false for a dropped click leaves the event unconsumed.
        return false
    }
}
