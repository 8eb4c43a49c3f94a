/*
 * Gives the shared sort screen the sort options passed to this destination as navigation
 * arguments.
 */
package ru.cynetro.petrovich.catalog.presentation.sort

import androidx.navigation.fragment.navArgs
import catalog.sort.ReviewsSortFragmentArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class ReviewsSortFragment : SortFragment() {
    private val navArgs: ReviewsSortFragmentArgs by navArgs()
    /**
     * Lazy, so the arguments are read once, and only when the sorts are first requested.
     */
    private val sortsList: Array<SortLocal> by lazy { navArgs.sorts }

    override fun getSorts() = sortsList
}
