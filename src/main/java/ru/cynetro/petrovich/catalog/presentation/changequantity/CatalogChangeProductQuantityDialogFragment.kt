/*
 * Feeds the base quantity dialog its product id and quantity settings from navigation arguments.
 * Each value is lazy, so the arguments are read on first access, after the fragment has them, and
 * are then kept.
 */
package ru.cynetro.petrovich.catalog.presentation.changequantity

import androidx.navigation.fragment.navArgs
import catalog.changequantity.CatalogChangeProductQuantityDialogFragmentArgs
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment

class CatalogChangeProductQuantityDialogFragment : ChangeProductQuantityDialogFragment() {
    private val args by navArgs<CatalogChangeProductQuantityDialogFragmentArgs>()

    override val productId by lazy { args.productId }

    override val qty by lazy { args.data.qty }

    override val hint by lazy { args.data.hint }

    override val mustBeGreaterThanZero by lazy { args.data.mustBeGreaterThanZero }

    override val incrementStep by lazy { args.data.incrementStep }

    override val max by lazy { args.data.max }

    override val mode by lazy { args.data.mode }
}
