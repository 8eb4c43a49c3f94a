/*
 * Catalog variant of the nested filter screen: the shared nested fragment shows the filter taken
 * from this screen's navigation arguments, which are read lazily on first access.
 */
package ru.cynetro.petrovich.catalog.presentation.filter.nested

import androidx.navigation.fragment.navArgs
import app.catalog.nav.CatalogFilterNestedFragmentArgs
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment

class CatalogFilterNestedFragment : FilterNestedFragment() {
    val args by navArgs<CatalogFilterNestedFragmentArgs>()
    override val filter: Filter by lazy {
        args.filter
    }
}
