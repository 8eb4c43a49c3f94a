/*
 * Exposes the Filter passed in this screen's navigation arguments to the nested filter screen,
 * reading it lazily on first access.
 */
package ru.cynetro.petrovich.promos.presentation.filter.nested

import androidx.navigation.fragment.navArgs
import app.promo.filter.EvvaRixNestedFragmentArgs
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment

class EvvaRixNestedFragment : FilterNestedFragment() {
    val navArgs by navArgs<EvvaRixNestedFragmentArgs>()
    override val filter: Filter by lazy { navArgs.filter }
}
