package selectsearch

import android.os.Bundle
import androidx.core.os.bundleOf
import app.catalog.product.CategoryTreeUtils
import app.viewholder.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import category.SelectSearchCategoryItem
import ru.cynetro.petrovich.catalogcore.presentation.search.categories.SelectSearchCategoryAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager

class SelectSearchCategoryViewModel(
  val categoryTreeUtils: CategoryTreeUtils,
  private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
  private val categoriesLiveData = MutableLiveData<List<SelectSearchCategoryAdapter.CategoryItem>>()
  val categoriesLiveDataPublic: MutableLiveData<List<SelectSearchCategoryAdapter.CategoryItem>> = categoriesLiveData
  private val resetSignal = SingleLiveEvent<Unit>()
  val resetSignalLive: SingleLiveEvent<Unit> = resetSignal

  private val selectedCategorySignal = SingleLiveEvent<Long>()
  val selectedCategorySignalLive: SingleLiveEvent<Long> = selectedCategorySignal

  val categoryNodes: ArrayList<SelectSearchCategoryItem> = ArrayList<SelectSearchCategoryItem>()

  var selectedCategoryId: Long? = null
  var searchQuery = ""

  /**
   * The parameter shadows the selectedCategoryId property, which is neither read nor updated here.
   */
  fun rebuildCategories(selectedCategoryId: Long?, setOpenFlag: Boolean) {
    val newNodes = categoryNodes.map { it.copy() }.also { newNodes ->
      markSelectedCategory(newNodes, selectedCategoryId, setOpenFlag)
    }
    categoriesLiveData.value = SelectSearchCategoryAdapter.CategoryItem.CategoryItemMapper.flatten(newNodes)
  }

  /**
   * Leaves the picker. With onResult, the chosen category's code goes first to onResult as the
   * result bundle; nothing is sent when no category is chosen.
   */
  fun handleBackPress(onResult: ((Bundle) -> Unit)? = null) {
    selectedCategoryId?.let { id -> onResult?.invoke(bundleOf("SELECT_SEARCH_CATEGORY_CATEGORY_CODE" to id)) }
    navigateBack()
  }

  companion object {
    // Marks the node with the given id as selected; when setOpenFlag is set,
    // each visited node is opened only if it lies on the path to the selected one
    fun markSelectedCategory(
      nodes: List<SelectSearchCategoryItem>,
      selectedCategoryId: Long?,
      setOpenFlag: Boolean
    ): Boolean {
      // The search is depth-first and stops at the first match, so nodes after it are not visited
      // and keep their open state.
      for (node in nodes) {
        if(node.code == selectedCategoryId) {
          node.isSelected = true
          if (setOpenFlag) {
            // A matching node is opened only if it has children.
            node.isOpen = node.children.isNotEmpty()
          }
          return true
        }
        val found = markSelectedCategory(node.children, selectedCategoryId, setOpenFlag)
        // A visited branch without the match is closed, and each ancestor on the path is opened.
        // For the path A > B > C, with C selected, A and B end up open.
        if (setOpenFlag) {
          node.isOpen = found
        }
        if(found){
          return true
        }
      }
      // This includes an empty list.
      return false
    }
  }

}
