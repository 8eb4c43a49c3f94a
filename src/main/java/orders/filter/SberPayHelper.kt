package orders.filter

import android.content.Context

/**
 * Implementations receive the Context on each pay call rather than at construction.
 */
interface SberPayHelper {

    fun isEnabled(): Boolean

    fun pay(context: Context, value: String)

}
