package app.warehouse.domain

import ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository

/** The warehouse navigation of an order, by the order's guid. */
class LoadNavigationInfoUseCase(private val repository: FenvaLinRepository) {
    suspend fun fenvaLinInfo(orderGuid: String) = repository.getApiFenvaLin(orderGuid)
}
