/*
 * Supplies the navigation action of the comparison lists screen.
 */
package ru.cynetro.petrovich.compare.presentation.categories

import compare.presentation.ActionComparisonListsToCompareFragment
import compare.presentation.CompareInDestinations
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup

/** The comparison lists' actions (compare_graph.xml). */
object ComparisonListsFragmentDirections : CompareInDestinations {
    /**
     * Each call builds a new action holding the group passed in; the object itself keeps no state.
     */
    override fun actionComparisonListsToCompareFragment(group: ComparisonGroup) = ActionComparisonListsToCompareFragment(group)
}
