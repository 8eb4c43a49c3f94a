/*
 * Handles a dialog button click: it closes the dialog, flags the map for reload and opens the app
 * settings through the view model.
 */
package subdivisions.map

import android.content.DialogInterface
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment

class SubdivisionsDialogClickListener (private val fragment: SubdivisionsMapFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                // The flag is set before navigating away, so the fragment can reload once settings
                // close.
                fragment.pendingReload = true
                fragment.mapViewModel.run { navigate(intentHelper.openAppSettings()) }
        }
}
