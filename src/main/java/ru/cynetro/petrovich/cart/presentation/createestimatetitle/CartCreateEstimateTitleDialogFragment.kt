/*
 * Sets up the shared estimate-title dialog to create a new estimate from the cart. It uses create
 * mode, a fixed estimate id of -1L and no prefilled title.
 */
package ru.cynetro.petrovich.cart.presentation.createestimatetitle

import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode

class CartCreateEstimateTitleDialogFragment : CreateEstimateTitleDialogFragment() {

    override val mode: CreateEstimateTitleMode = CreateEstimateTitleMode.CREATE

    override val estimateId: Long = -1L

    override val initialTitle: String? = null
}
