/*
 * Supplies the city list as a no-parameter use case by passing execute straight to
 * CityRepository.getCities.
 */
package cities

import app.location2.CityRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.eltatra.data.model.Cities
import validation3.NoParams

class CitiesUseCase(
    val citiesRepository: CityRepository
) : UseCaseUnary<NoParams, Cities>() {

    override suspend fun execute(params: NoParams): Cities =
        citiesRepository.getCities()
}
