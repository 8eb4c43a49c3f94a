/*
 * Gives SortFragment the sort options passed in through this fragment's navigation arguments,
 * which are read on the first getSorts call and then kept.
 */
package ru.cynetro.petrovich.fav.presentation

import androidx.navigation.fragment.navArgs
import app.di.misc.FavoritesSortFragmentArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class FavoritesSortFragment : SortFragment() {

    private val args by navArgs<FavoritesSortFragmentArgs>()

    private val sortsList by lazy {
        args.sorts
    }

    override fun getSorts(): Array<SortLocal> {
        return sortsList
    }
}
