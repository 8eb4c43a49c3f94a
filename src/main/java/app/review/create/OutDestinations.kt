/*
 * Supplies the deep-link command that openReviewRules in the base view model navigates to.
 */
package app.review.create

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface OutDestinations {
    fun getDestinations(): NavigationCommand.DeepLinkCommand
}
