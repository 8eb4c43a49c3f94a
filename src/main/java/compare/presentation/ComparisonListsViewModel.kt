/*
 * Backs the comparison lists screen by loading compared products grouped into ComparisonGroup
 * items into LiveData, and turns a chosen group into a navigation to the compare screen. The
 * update-needed use case starts in init with the view model's scope, and both it and its state are
 * exposed to the screen.
 */
package compare.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import ru.cynetro.petrovich.compare.domain.GetCompareProductsUseCase
import ru.cynetro.petrovich.compare.domain.IsNeedUpdateCompareUseCase
import util.result.Result2
import validation3.NoParams

class ComparisonListsViewModel(
    private val getCompareProductsUseCase: GetCompareProductsUseCase,
    private val isNeedUpdateCompareUseCase: IsNeedUpdateCompareUseCase,
    val outDestinations: CompareOutDestinations,
    private val inDestinations: CompareInDestinations
) : BaseViewModel() {

    init {
        // Passing viewModelScope ties the work the use case runs in that scope to this view
        // model's lifetime.
        isNeedUpdateCompareUseCase.init(viewModelScope, "")
    }

    private val groups = MutableLiveData<Result2<List<ComparisonGroup>>>()
    /**
     * Exposes the same MutableLiveData object as groups, not a read-only copy.
     */
    val groupsLive = groups
    val dispatcher = isNeedUpdateCompareUseCase.state
    val needUpdate = isNeedUpdateCompareUseCase

    /** Loads the compared products grouped by section; the loading state shows only when asked. */
    fun loadData(showLoading: Boolean) {
        // launchLoadData from the base class runs the use case with NoParams and delivers its
        // result into groups.
        launchLoadData(groups, showLoading) { getCompareProductsUseCase.execute(NoParams) }
    }

    /** The compare screen of one section's products. */
    fun openCompare(group: ComparisonGroup) = inDestinations.actionComparisonListsToCompareFragment(group)

    /**
     * Delegates to the base class's back navigation.
     */
    fun navigateUp() = navigateBack()
}
