package eltatra.mapper

import app.numeric.stringOrEmpty
import eltatra.api.model.ApiCityTitleCases
import ru.cynetro.petrovich.eltatra.data.model.CityTitleCase

/**
 * The city's title in the accusative and prepositional cases; a missing form is an empty string.
 */
class CityTitleCaseMapper {

    fun toCityTitleCase(apiTitleCases: ApiCityTitleCases?): CityTitleCase {
        if (apiTitleCases == null) return CityTitleCase.EMPTY
        return CityTitleCase(
            vinitelnyj = apiTitleCases.vinitelnyj.stringOrEmpty(),
            predlozhnyj = apiTitleCases.predlozhnyj.stringOrEmpty()
        )
    }
}
