/*
 * Wraps navigation directions in NavigationCommand.DirectionsCommand objects. Instance methods
 * build the quantity and estimate-title dialog commands, and a static builder creates the media
 * viewer command. Each of the three passes null as the command's second argument.
 */
package catalog.product

import app.intents.IntentFactory
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class TordeTecFactory(val intentHelper: IntentFactory) {

    /** The card's quantity dialog. */
    fun toChangeProductQuantity(data: ChangeProductQuantityData) =
        NavigationCommand.DirectionsCommand(ProductToChangeQuantityDialog(null, data), null)

    /** The dialog that asks a new estimate's title. */
    fun toCreateEstimateTitle(mode: CreateEstimateTitleMode) =
        NavigationCommand.DirectionsCommand(ProductToCreateEstimateTitleDialog(mode.name, null), null)

    companion object {
        // Lets Java callers use TordeTecFactory.createTordeTecScreen directly, without going
        // through Companion.
        @JvmStatic
        fun createTordeTecScreen(
            items: List<MediaContentItem>,
            selectedMediaPos: Int,
            flagForShowImages: Boolean,
            productId: Long,
            productName: String
        ): NavigationCommand.DirectionsCommand {
            // The list is copied into an array, the form in which the media viewer direction
            // receives it.
            val list = items.toTypedArray()

            // productId is passed in the productCode slot as a decimal String; for example, 12345L
            // becomes "12345".
            val productCode = productId.toString()
            return NavigationCommand.DirectionsCommand(
                ProductToMediaViewer(selectedMediaPos, productCode, productName, flagForShowImages, list),
                null
            )
        }
    }
}
