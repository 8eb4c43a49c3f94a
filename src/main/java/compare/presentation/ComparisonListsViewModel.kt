package compare.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import ru.cynetro.petrovich.compare.domain.GetCompareProductsUseCase
import ru.cynetro.petrovich.compare.domain.IsNeedUpdateCompareUseCase
import util.result.Result2

class ComparisonListsViewModel(
    private val getCompareProductsUseCase: GetCompareProductsUseCase,
    private val isNeedUpdateCompareUseCase: IsNeedUpdateCompareUseCase,
    private val outDestinations: CompareOutDestinations,
    private val inDestinations: CompareInDestinations
) : BaseViewModel() {

    init {
        // Bound to viewModelScope, so coroutines it launches there end when the ViewModel is
        // cleared.
        isNeedUpdateCompareUseCase.init(viewModelScope, "")
    }

    private val groups = MutableLiveData<Result2<List<ComparisonGroup>>>()
    /**
     * Same MutableLiveData instance as groups; the declared type stays mutable.
     */
    val groupsLive = groups
    val dispatcher = isNeedUpdateCompareUseCase.state
}
