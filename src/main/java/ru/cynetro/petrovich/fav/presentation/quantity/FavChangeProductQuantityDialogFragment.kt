/*
 * Feeds the shared quantity dialog from its navigation arguments. Each override reads one field of
 * ChangeProductQuantityDialogArgs on first access and caches it. The values are read only when the
 * base fragment asks for them, and by then the fragment's arguments must be set.
 */
package ru.cynetro.petrovich.fav.presentation.quantity

import androidx.navigation.fragment.navArgs
import app.favorites.args.ChangeProductQuantityDialogArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class FavChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    private val navArgs: ChangeProductQuantityDialogArgs by navArgs()

    override val hint: String by lazy { navArgs.data.hint }
    override val productId: String? by lazy { navArgs.productId }
    override val qty: Double? by lazy { navArgs.data.qty }
    override val incrementStep: Double by lazy { navArgs.data.incrementStep }
    override val mustBeGreaterThanZero: Boolean by lazy { navArgs.data.mustBeGreaterThanZero }
    override val max: Double by lazy { navArgs.data.max }
    override val mode: CatalogMode by lazy { navArgs.data.mode }
}
