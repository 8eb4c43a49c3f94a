/*
 * Feeds the shared sort screen the sort options it receives as navigation arguments.
 */
package ru.cynetro.petrovich.catalog.presentation.sort

import androidx.navigation.fragment.navArgs
import catalog.sort.CatalogSortFragmentArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class CatalogSortFragment : SortFragment() {
    private val navArgs: CatalogSortFragmentArgs by navArgs()
    /**
     * Read from the arguments on the first getSorts call; later calls return the same array.
     */
    private val sortsList: Array<SortLocal> by lazy { navArgs.sorts }

    override fun getSorts() = sortsList
}
