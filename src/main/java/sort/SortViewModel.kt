/*
 * Holds the sort options as LiveData; sortItemsView is the same mutable instance, not a read-only
 * view.
 */
package sort

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class SortViewModel : BaseViewModel() {
    private val sortItems = MutableLiveData<List<SortLocal>>()
    val sortItemsView = sortItems
}
