package category

import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode

/**
 * Data class used to display categories tree with checkboxes.
 */
data class SelectSearchCategoryItem(
    val level: Int,
    val code: Long,
    val title: String,
    val productsTotal: String,
    val children: List<SelectSearchCategoryItem>,
    var isOpen: Boolean,
    var isSelected: Boolean
) {

    /**
     * Deep copy: the children are copied recursively through this same method.
     */
    fun copy(): SelectSearchCategoryItem {
        // Changing isOpen or isSelected anywhere in the copied tree leaves the original tree
        // untouched. Use this instead of the generated copy, which keeps the same child instances.
        return SelectSearchCategoryItem(level, code, title, productsTotal, children.map { it.copy() }, isOpen, isSelected)
    }

    /**
     * Set of functions used to convert [CategoryTreeNode] to a tree of [SelectSearchCategoryItem].
     */
    object Mapper {

        /**
         * Converts [node] down to a tree of [SelectSearchCategoryItem].
         */
        fun fromTreeNode(node: CategoryTreeNode, level: Int = 0): SelectSearchCategoryItem =
            SelectSearchCategoryItem(
                level = level,
                code = node.code,
                title = node.title,
                productsTotal = node.productQty.toString(),
                children = node.children.map { fromTreeNode(it, level + 1) },
                isOpen = node.isOpen,
                isSelected = false
            )
    }
}
