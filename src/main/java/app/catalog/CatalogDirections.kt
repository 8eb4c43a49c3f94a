/*
 * Builds the navigation commands that take the catalog screen to its filter screen or its sort
 * screen. Each function wraps an action object in NavigationCommand.DirectionsCommand with null as
 * the second argument.
 */
package app.catalog

import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

object CatalogDirections {

  /**
   * The search title is passed on as brandSlug, and the category code as code, inside
   * FilterArgsData.
   */
  fun toFilterFragment(
    filterMode: FilterMode,
    searchTitle: String?,
    categoryCode: Long,
    filters: List<Filter>
  ) =
    NavigationCommand.DirectionsCommand(
      FilterNavAction(
        FilterArgsData(
          mode = filterMode,
          brandSlug = searchTitle,
          code = categoryCode,
          filters = filters
        ),
        ""
      ),
      null
    )

  /**
   * The list is copied into an array because CatalogSortAction holds sorts as Array<SortLocal>.
   */
  fun toSortFragment(sorts: List<SortLocal>) =
    NavigationCommand.DirectionsCommand(
      CatalogSortAction(
        sorts = sorts.toTypedArray()
      ),
      null
    )
}
