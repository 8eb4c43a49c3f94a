/*
 * Subclasses FilterViewModel without adding members and forwards its four constructor dependencies
 * unchanged, so it behaves exactly like the base class under a distinct type.
 */
package app.evvarix

import app.catalog.domain.FilterFlowSource
import app.catalog.domain.FilterProductsSource
import app.catalog.product.FilterValueRounding
import app.filter.FilterItemMapper
import app.filter.FilterViewModel

class EvvaRixModule(
        filterProductsSource: FilterProductsSource,
        filterFlowSource: FilterFlowSource,
        filterValueRounding: FilterValueRounding,
        filterItemMapper: FilterItemMapper
) : FilterViewModel(filterProductsSource, filterFlowSource, filterValueRounding, filterItemMapper)
