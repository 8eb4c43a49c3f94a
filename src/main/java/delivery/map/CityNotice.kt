/*
 * Holds a notice title and text tied to one city code.
 */
package delivery.map

class CityNotice(
    val cityCode: String,
    val title: String,
    val notice: String
)
