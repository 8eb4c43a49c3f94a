package providers.items

import ru.cynetro.petrovich.catalogcore.data.model.selectors.ProductGroupSelectorViewType
import ru.cynetro.petrovich.catalogcore.data.remote.response.selectors.ApiProductGroupSelectorViewType

/**
 * Has no state, so any instance is interchangeable. An absent view type is UNKNOWN.
 */
class ViewTypeMapper {
    fun map(apiViewType: ApiProductGroupSelectorViewType?): ProductGroupSelectorViewType = when (apiViewType) {
        ApiProductGroupSelectorViewType.TEXT -> ProductGroupSelectorViewType.TEXT
        ApiProductGroupSelectorViewType.COLOR -> ProductGroupSelectorViewType.COLOR
        ApiProductGroupSelectorViewType.IMAGE -> ProductGroupSelectorViewType.IMAGE
        null -> ProductGroupSelectorViewType.UNKNOWN
    }
}
