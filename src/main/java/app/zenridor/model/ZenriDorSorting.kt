/*
 * Holds the available sort options and the position of the selected option in sorts.
 */
package app.zenridor.model

import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class ZenriDorSorting(
    val sorts: List<SortLocal>,
    val selectedIndex: Int
)
