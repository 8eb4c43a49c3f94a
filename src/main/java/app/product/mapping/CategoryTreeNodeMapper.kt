/*
 * Recursively converts an optional API category tree into domain nodes, replacing each missing
 * field with a fixed default, so even a null input gives a node.
 */
package app.product.mapping

import api.model4.ApiCategoryTreeNode
import app.numeric.booleanOrDefault
import app.numeric.intOrDefault
import app.numeric.listOrEmpty
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode

object CategoryTreeNodeMapper {
    /**
     * Children map through this same function, so the result's depth follows the API tree; a null
     * or childless node ends recursion via listOrEmpty. The product count defaults to 0 and both
     * flags to false.
     */
    fun toCategoryTreeNode(apiModel: ApiCategoryTreeNode?): CategoryTreeNode =
        CategoryTreeNode(
            guid = apiModel?.guid.stringOrEmpty(),
            code = apiModel?.code.longOrZero(),
            title = apiModel?.title.stringOrEmpty(),
            coverImage = apiModel?.coverImage.stringOrEmpty(),
            productQty = apiModel?.productQty.intOrDefault(0),
            children = apiModel?.children?.map { child -> toCategoryTreeNode(child) }.listOrEmpty(),
            isOpen = apiModel?.isOpen.booleanOrDefault(false),
            isSelected = apiModel?.isSelected.booleanOrDefault(false)
        )
}
