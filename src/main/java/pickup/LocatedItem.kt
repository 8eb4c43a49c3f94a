/*
 * Items that have a map position and an identifier, such as subdivision remains.
 */
package pickup

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

interface LocatedItem {
    val geoPoint: GeoPoint
    val id: String
}
