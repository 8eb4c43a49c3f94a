/*
 * Wraps the reviews screen's one way out, to writing a review, as a navigation command.
 */
package reviews

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** Where the reviews screen leads. */
class ProductHelper {
    fun toCreateReview(productCode: Long, productName: String): NavigationCommand =
        NavigationCommand.DirectionsCommand(ActionReviewsFragmentToCreateReviewFragment(productCode, productName))
}
