package cities

import app.location2.CityRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

/**
 * Takes no parameters and returns whatever the repository gives, with no filtering here.
 */
class CitiesUseCase(
    private val citiesRepository: CityRepository
) : UseCaseUnary<NoParams, ListGeoPoint>() {

    override suspend fun execute(params: NoParams): ListGeoPoint =
        citiesRepository.getCities()
}
