package app.wiring

import app.theme.DefaultThemeProvider
import app.theme.ThemeProvider

class DispatchersHolder(
    dispatcherProvider: DefaultThemeProvider
) {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var dispatchers: ThemeProvider
}
