/*
 * Descends through the first selected node of each level, returning the deepest, or null when no
 * top-level node is selected.
 */
package app.catalog.product

import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode

object CategoryTreeUtils {

    fun findDeepestSelectedNode(categories: Collection<CategoryTreeNode>): CategoryTreeNode? {
        val selected = categories.firstOrNull {
            it.isSelected
        } ?: return null
        return findDeepestSelectedNode(selected.children) ?: selected
    }
}
