/*
 * Turns a possibly null API city into a CityShort, passing each text field through stringOrEmpty
 * and the coordinates to GeoPointMapper.
 */
package profile.mapper

import app.api.model2.ApiCityShort
import app.numeric.stringOrEmpty
import common.mapper.GeoPointMapper
import ru.cynetro.petrovich.profile.data.model.CityShort

class CityShortMapper(private val geoPointMapper: GeoPointMapper) {
  /**
   * A null city still yields a CityShort, built entirely from null inputs.
   */
  fun toCityShort(cityShort: ApiCityShort?): CityShort {
    return CityShort(
      stringOrEmpty(cityShort?.title),
      stringOrEmpty(cityShort?.url),
      stringOrEmpty(cityShort?.code),
      geoPointMapper.toGeoPoint(apiPoint = cityShort?.coordinates),
      stringOrEmpty(cityShort?.phone),
      stringOrEmpty(cityShort?.guid)
    )
  }
}
