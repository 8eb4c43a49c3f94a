/*
 * Suspend lookup of a short city record by cityCode and kladrId.
 */
package app.profile.service

import ru.cynetro.petrovich.profile.data.model.CityShort

interface CityService {

    suspend fun fetchCity(cityCode: String, kladrId: String): CityShort
}
