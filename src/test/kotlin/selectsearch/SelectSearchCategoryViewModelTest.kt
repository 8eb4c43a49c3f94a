/*
 * Tests of SelectSearchCategoryViewModel.markSelectedCategory on a small category tree, checked
 * through CategoryItemMapper.flatten, which shows a node's children only while that node is open.
 * Each test builds a fresh tree, marks a code, and compares the codes flatten returns.
 */
package selectsearch

import category.SelectSearchCategoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cynetro.petrovich.catalogcore.presentation.search.categories.SelectSearchCategoryAdapter.CategoryItem

class SelectSearchCategoryViewModelTest {

    /**
     * Tree: 1 holds 2 (which holds 3) and 4; 5 holds 6. Every node starts with the same open flag.
     */
    private fun tree(open: Boolean): List<SelectSearchCategoryItem> {
        fun node(code: Long, level: Int, vararg children: SelectSearchCategoryItem) =
            SelectSearchCategoryItem(level, code, "c$code", "1", children.toList(), isOpen = open, isSelected = false)
        return listOf(node(1, 1, node(2, 2, node(3, 3)), node(4, 2)), node(5, 1, node(6, 2)))
    }

    @Test
    fun choosingACategoryOpensThePathToItAndTheListShowsOnlyOpenBranches() {
        val nodes = tree(open = false)
        // Returns true because 3 is in the tree, and opens 1 and 2 on the path to it.
        assertTrue(SelectSearchCategoryViewModel.markSelectedCategory(nodes, 3, true))

        val shown = CategoryItem.CategoryItemMapper.flatten(nodes).map { it as CategoryItem.SingleCategory }
        // 1 and 2 are open, so 3 and 4 show; 5 stays closed, so 6 is hidden.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), shown.map { it.code })
        assertEquals(listOf(3L), shown.filter { it.isSelected }.map { it.code })
    }

    @Test
    fun aCodeOutsideTheTreeClosesEveryBranchWhenOpenStatesAreSet() {
        val nodes = tree(open = true)
        // Returns false for a code the tree lacks, and with true closes every node, so only the
        // roots 1 and 5 remain.
        assertFalse(SelectSearchCategoryViewModel.markSelectedCategory(nodes, 99, true))
        assertEquals(listOf(1L, 5L), CategoryItem.CategoryItemMapper.flatten(nodes).map { (it as CategoryItem.SingleCategory).code })

        // Without setting open states, the tree keeps the ones it came with.
        val kept = tree(open = true)
        SelectSearchCategoryViewModel.markSelectedCategory(kept, 99, false)
        // All six nodes show, as each node keeps its original open state.
        assertEquals(6, CategoryItem.CategoryItemMapper.flatten(kept).size)
    }
}
