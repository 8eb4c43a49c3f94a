/*
 * Dismisses the dialog, flags the fragment to restore its camera, then navigates with the intent
 * from openAppSettings. Which button was pressed is ignored, and a null dialog throws.
 */
package zalmero

import android.content.DialogInterface
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment

internal class PickupDialogClickListener(
    private val fragment : ProductZalmeRoFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        fragment.shouldRestoreCamera = true

        with(fragment.viewModel) {
            navigate(intentHelper.openAppSettings())
        }
    }
}
