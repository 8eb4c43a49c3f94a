package app.theme

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Background work hands its results back on the main thread.
 */
class DefaultThemeProvider : ThemeProvider {
    override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
