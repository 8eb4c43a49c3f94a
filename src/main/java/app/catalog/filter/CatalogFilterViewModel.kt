/*
 * Supplies the catalog's filter sources, value rounding and Filter-to-navigation mapper to
 * FilterViewModel, adding no behaviour of its own beyond that base class.
 */
package app.catalog.filter

import app.catalog.domain.FilterFlowSource
import app.catalog.domain.FilterProductsSource
import app.catalog.product.FilterValueRounding
import app.filter.FilterItemMapper
import app.filter.FilterViewModel

class CatalogFilterViewModel(
    filterProductsSource: FilterProductsSource,
    filterFlowSource: FilterFlowSource,
    filterValueRounding: FilterValueRounding,
    filterItemMapper: FilterItemMapper
) : FilterViewModel(filterProductsSource, filterFlowSource, filterValueRounding, filterItemMapper)
