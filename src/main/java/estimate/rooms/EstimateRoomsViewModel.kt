package estimate.rooms

import java.io.Serializable

import ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnRoomsOrWorkTypesUseCase
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesViewModel

class EstimateRoomsViewModel(
    private val getEstimateItemsOnRoomsOrWorkTypesUseCase: GetEstimateItemsOnRoomsOrWorkTypesUseCase
) : EstimateStagesViewModel() {

    /**
     * The cast throws ClassCastException when the use case result does not implement Serializable.
     */
    override suspend fun fetchEstimateItems(estimateId: Long): Serializable {
        return getEstimateItemsOnRoomsOrWorkTypesUseCase(
            GetEstimateItemsOnRoomsOrWorkTypesUseCase.Params(estimateId)
        ) as Serializable
    }

}
