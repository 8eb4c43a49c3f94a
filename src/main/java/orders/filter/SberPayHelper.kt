package orders.filter

import android.content.Context

/**
 * Implementations receive the Context on each save call rather than at construction.
 */
interface SberPayHelper {

    fun isEnabled(): Boolean

    fun save(context: Context, value: String)

}
