package app.wiring

import android.os.Bundle
import android.os.Parcel
import app.theme.DefaultThemeProvider
import app.theme.ThemeProvider

class DispatchersHolder(
    dispatcherProvider: DefaultThemeProvider
) {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var dispatchers: ThemeProvider

    /** Whether the saved state fits in a binder transaction with room to spare. */
    fun isBundleSmallerThanLimit(bundle: Bundle): Boolean {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeBundle(bundle)
            parcel.dataSize() < BUNDLE_SIZE_LIMIT
        } finally {
            parcel.recycle()
        }
    }

    private companion object {
        const val BUNDLE_SIZE_LIMIT = 500 * 1024
    }
}
