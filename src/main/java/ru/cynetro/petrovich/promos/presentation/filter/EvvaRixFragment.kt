/*
 * A filter screen that feeds the shared filter UI with arguments taken from navigation and with a
 * view model of type EvvaRixModule, exposed as the FilterViewModel the base class expects.
 */
package ru.cynetro.petrovich.promos.presentation.filter

import androidx.navigation.fragment.navArgs
import app.filter.FilterViewModel
import app.evvarix.EvvaRixFragmentArgs
import app.evvarix.EvvaRixModule
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels

class EvvaRixFragment : FilterFragment() {

    private val args: EvvaRixFragmentArgs by navArgs()

    /**
     * Obtained through appViewModels and then returned by viewModel, so the base fragment works
     * with it only through the FilterViewModel type.
     */
    private val filterViewModel: EvvaRixModule by appViewModels()

    override val filterArgs: FilterArgsData get() = args.filterArgsData

    override val viewModel: FilterViewModel get() = filterViewModel

}
