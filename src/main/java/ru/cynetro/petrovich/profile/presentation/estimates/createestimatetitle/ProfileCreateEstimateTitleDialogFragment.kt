/*
 * Adapts the shared estimate title dialog to this module's navigation, taking the estimate id,
 * mode and starting title from the navigation arguments.
 */
package ru.cynetro.petrovich.profile.presentation.estimates.createestimatetitle

import androidx.navigation.fragment.navArgs
import app.profile.estimate.ProfileCreateEstimateTitleDialogArgs
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode

class ProfileCreateEstimateTitleDialogFragment : CreateEstimateTitleDialogFragment() {
    private val navArgs: ProfileCreateEstimateTitleDialogArgs by navArgs()

    override val estimateId: Long by lazy { navArgs.id }

    /**
     * The mode argument arrives as text and must exactly match a CreateEstimateTitleMode constant
     * name, or valueOf throws IllegalArgumentException on first access.
     */
    override val mode: CreateEstimateTitleMode by lazy { CreateEstimateTitleMode.valueOf(navArgs.mode) }

    override val initialTitle: String? by lazy { navArgs.title }
}
