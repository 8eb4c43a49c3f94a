/*
 * Supplies the estimate stages view model with its items for one estimate id, grouped by work
 * type, by running the shared rooms-or-work-types use case.
 */
package worktypes

import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnRoomsOrWorkTypesUseCase
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesViewModel

/** The estimate's items staged by work type (a building calculation's stages). */
class EstimateWorkTypesViewModel(
    private val getEstimateItemsOnRoomsOrWorkTypesUseCase: GetEstimateItemsOnRoomsOrWorkTypesUseCase
) : EstimateStagesViewModel() {

    /**
     * Wraps the id in Params and returns the use case's list as it is.
     */
    override suspend fun fetchEstimateItems(id: Long): List<EstimateStageOrItem> =
        getEstimateItemsOnRoomsOrWorkTypesUseCase.execute(GetEstimateItemsOnRoomsOrWorkTypesUseCase.Params(id))
}
