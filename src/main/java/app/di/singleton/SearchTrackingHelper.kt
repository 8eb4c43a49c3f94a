/*
 * Builds the search screen's navigation action to a product's quantity dialog.
 */
package app.di.singleton

import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData

/** The search screen's own destinations. */
class SearchTrackingHelper {
    /**
     * The action takes the data first and the id second.
     */
    fun toChangeProductQuantity(productId: String, data: ChangeProductQuantityData): NavDirections =
        ChangeProductQuantityDialogAction(data, productId)
}
