package click

import android.view.View
import ru.cynetro.petrovich.onboarding.presentation.splash.SplashFragment

/**
 * A screen's button click, told apart by its index: 8 is the splash's retry after a failed
 * start, which loads the splash's data again.
 */
class IndexedClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            8 -> (target as SplashFragment).injectDependencies()
        }
    }
}
