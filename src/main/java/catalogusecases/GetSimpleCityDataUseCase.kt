package catalogusecases

import app.model.SimpleCity
import catalog.usecase.ValueFetcher

/** The user's chosen city, by its title. */
interface GetSimpleCityDataUseCase : ValueFetcher {
    suspend fun execute(): SimpleCity

    override suspend fun fetch(): SimpleCity = execute()
}
