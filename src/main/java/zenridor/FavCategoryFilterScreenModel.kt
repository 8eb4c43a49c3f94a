/*
 * Filter screen state: the sections to show together with a products count.
 */
package zenridor

import app.zenridor.model.ZenriDorSection

data class FavCategoryFilterScreenModel (
    val filters: List<ZenriDorSection>,
    val productsCount: Int,
)
