/*
 * Holds a fixed table, built with biMapOf, that pairs each API order origin alias with the domain
 * alias of the same name. The table is private and built once per instance, so only this class can
 * read it.
 */
package app.mapping

import app.diffutil.biMapOf
import ru.cynetro.petrovich.orderscore.data.model.OrderOriginAlias
import ru.cynetro.petrovich.orderscore.data.remote.response.ApiOrderOriginAlias

class OrderOriginMapper {

    /**
     * There are eleven pairs, each linking an API constant to its same-named domain constant. A
     * new API origin needs its own pair here.
     */
    private val originMap = biMapOf(
        ApiOrderOriginAlias.APP_ANDROID to OrderOriginAlias.APP_ANDROID,
        ApiOrderOriginAlias.APP_IOP to OrderOriginAlias.APP_IOP,
        ApiOrderOriginAlias.APP_IOS to OrderOriginAlias.APP_IOS,
        ApiOrderOriginAlias.APP_OTHER to OrderOriginAlias.APP_OTHER,
        ApiOrderOriginAlias.TELEGRAM to OrderOriginAlias.TELEGRAM,
        ApiOrderOriginAlias.TERMINAL to OrderOriginAlias.TERMINAL,
        ApiOrderOriginAlias.WEB_DESKTOP to OrderOriginAlias.WEB_DESKTOP,
        ApiOrderOriginAlias.WEB_IOP to OrderOriginAlias.WEB_IOP,
        ApiOrderOriginAlias.WEB_MOBILE to OrderOriginAlias.WEB_MOBILE,
        ApiOrderOriginAlias.OFFLINE_CASH to OrderOriginAlias.OFFLINE_CASH,
        ApiOrderOriginAlias.OFFLINE_SALES to OrderOriginAlias.OFFLINE_SALES
    )
}
