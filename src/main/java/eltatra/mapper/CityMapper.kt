/*
 * Builds a City from a possibly null API city, so a City object is returned even for null input.
 * Each text field goes through stringOrEmpty, and title cases are delegated to
 * CityTitleCaseMapper.
 */
package eltatra.mapper

import app.numeric.stringOrEmpty
import eltatra.api.model.ApiCity
import ru.cynetro.petrovich.eltatra.data.model.City
import ru.cynetro.petrovich.eltatra.data.model.CityTitleCase

class CityMapper(private val cityTitleCaseMapper: CityTitleCaseMapper) {

    fun toCity(apiCity: ApiCity?): City {
        return City(
            title = apiCity?.title.stringOrEmpty(),
            url = apiCity?.url.stringOrEmpty(),
            code = apiCity?.code.stringOrEmpty(),
            titleCases = cityTitleCaseMapper.toCityTitleCase(apiCity?.titleCases)
        )
    }
}
