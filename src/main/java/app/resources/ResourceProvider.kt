/*
 * Wraps a Context so callers can fetch plain, formatted and plural strings by resource id.
 */
package app.resources

import android.content.Context

class ResourceProvider(val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    fun getFormattedString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    /**
     * quantity selects the plural form, and formatArgs fill its placeholders.
     */
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)
}
