/*
 * Fills ErrorMapper's three default messages from string resources; this must run before any error
 * is mapped.
 */
package app.network.error

import android.content.Context
import ru.cynetro.petrovich.R

class ErrorMessageLoader(val context: Context) {
    fun load() {
        ErrorMapper.DEFAULT_ERROR_SNACKBAR_MESSAGE = context.getString(R.string.service_unavailable)
        ErrorMapper.DEFAULT_ERROR_MESSAGE = context.getString(R.string.request_failed)
        ErrorMapper.DEFAULT_NETWORK_ERROR_MESSAGE = context.getString(R.string.network_failed)
    }

}
