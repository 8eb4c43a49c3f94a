/*
 * Contract for looking up one city by title and id, and for listing all cities.
 */
package app.location2

import ru.cynetro.petrovich.eltatra.data.model.Cities
import ru.cynetro.petrovich.profile.data.model.CityShort

interface CityRepository {

    suspend fun findCity(title: String, cityId: String): CityShort

    suspend fun getCities(): Cities
}
