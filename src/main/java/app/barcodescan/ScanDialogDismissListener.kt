/*
 * Sets the fragment's dismissed flag to true whenever the dialog it listens to is dismissed;
 * nothing here resets it.
 */
package app.barcodescan

import android.content.DialogInterface
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment

internal class ScanDialogDismissListener(private val fragment: BaseCameraScanFragment) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        fragment.dismissed = true
    }
}
