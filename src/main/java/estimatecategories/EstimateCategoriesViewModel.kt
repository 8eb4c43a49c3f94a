/*
 * Fills the base stages view model's list through GetEstimateItemsOnCategoriesUseCase.
 */
package estimatecategories

import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.domain.GetEstimateItemsOnCategoriesUseCase
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesViewModel

/** The estimate's products staged by catalog section. */
class EstimateCategoriesViewModel(
    private val getEstimateItemsOnCategoriesUseCase: GetEstimateItemsOnCategoriesUseCase
) : EstimateStagesViewModel() {

    /**
     * Wraps the estimate id in the use case's Params and returns its list as is.
     */
    override suspend fun fetchEstimateItems(id: Long): List<EstimateStageOrItem> =
        getEstimateItemsOnCategoriesUseCase.execute(GetEstimateItemsOnCategoriesUseCase.Params(id))
}
