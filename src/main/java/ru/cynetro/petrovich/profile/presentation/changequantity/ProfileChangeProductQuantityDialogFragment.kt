/*
 * Gives the shared quantity dialog its settings from this screen's navigation arguments. Each
 * override is lazy, so the arguments are read only when the base class first asks for a value, and
 * are then cached.
 */
package ru.cynetro.petrovich.profile.presentation.changequantity

import androidx.navigation.fragment.navArgs
import catalog.quantity.ProfileChangeProductQuantityDialogFragmentArgs as ChangeProductQuantityDialogArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ProfileChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {

    private val navArgs by navArgs<ChangeProductQuantityDialogArgs>()

    override val mode: CatalogMode by lazy { navArgs.params.mode }

    /**
     * productId comes from the top-level arguments; every other value comes from the nested params
     * object.
     */
    override val productId: String? by lazy { navArgs.productId }

    override val qty: Double? by lazy { navArgs.params.qty }

    override val hint: String by lazy { navArgs.params.hint }

    override val incrementStep: Double by lazy { navArgs.params.incrementStep }

    override val mustBeGreaterThanZero: Boolean by lazy { navArgs.params.mustBeGreaterThanZero }

    override val max: Double by lazy { navArgs.params.max }
}
