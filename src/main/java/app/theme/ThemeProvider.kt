package app.theme

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Source of the dispatchers the app's background work hands results back on.
 */
interface ThemeProvider {
    fun uiDispatcher(): CoroutineDispatcher
}
