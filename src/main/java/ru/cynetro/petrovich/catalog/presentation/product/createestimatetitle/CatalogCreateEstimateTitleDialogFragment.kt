/*
 * Feeds the shared estimate-title dialog its mode, estimate id and starting title, all read from
 * this screen's navigation arguments.
 */
package ru.cynetro.petrovich.catalog.presentation.product.createestimatetitle

import androidx.navigation.fragment.navArgs
import app.catalog.navigation.CreateEstimateTitleDialogArgs
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode

class CatalogCreateEstimateTitleDialogFragment : CreateEstimateTitleDialogFragment() {

    private val navArgs by navArgs<CreateEstimateTitleDialogArgs>()

    /**
     * valueOf throws IllegalArgumentException when the mode string matches no
     * CreateEstimateTitleMode constant name exactly. Lazy delays that check until first use.
     */
    override val mode by lazy {
        CreateEstimateTitleMode.valueOf(navArgs.mode)
    }

    override val estimateId by lazy { navArgs.id }

    override val initialTitle by lazy { navArgs.title }

}
