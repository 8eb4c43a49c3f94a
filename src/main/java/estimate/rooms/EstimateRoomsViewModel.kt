/*
 * Supplies the item list for EstimateStagesViewModel by overriding fetchEstimateItems. The
 * estimate id is wrapped in GetEstimateItemsOnRoomsOrWorkTypesUseCase.Params and the use case's
 * execute result is returned unchanged. The override is suspend, so it must be called from a
 * coroutine.
 */
package estimate.rooms

import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

import ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnRoomsOrWorkTypesUseCase
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesViewModel

class EstimateRoomsViewModel(
    private val getEstimateItemsOnRoomsOrWorkTypesUseCase: GetEstimateItemsOnRoomsOrWorkTypesUseCase
) : EstimateStagesViewModel() {

    override suspend fun fetchEstimateItems(estimateId: Long): List<EstimateStageOrItem> {
        return getEstimateItemsOnRoomsOrWorkTypesUseCase.execute(
            GetEstimateItemsOnRoomsOrWorkTypesUseCase.Params(estimateId)
        )
    }

}
