/*
 * Supplies the shared sort screen with the sort options passed in this fragment's navigation
 * arguments.
 */
package ru.cynetro.petrovich.promos.presentation.sort

import androidx.navigation.fragment.navArgs
import app.ui.promosort.PromoSortFragmentArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class PromoSortFragment : SortFragment() {
    val args by navArgs<PromoSortFragmentArgs>()
    override fun getSorts(): Array<SortLocal> = sortsList

    /**
     * Lazy, so the arguments are read on the first call and the same array is returned on later
     * calls.
     */
    private val sortsList: Array<SortLocal> by lazy { args.sorts }
}
