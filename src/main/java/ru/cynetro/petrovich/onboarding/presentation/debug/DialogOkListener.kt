package ru.cynetro.petrovich.onboarding.presentation.debug

import android.content.DialogInterface

/**
 * OK of the notice that the app must be started again after the debug settings were saved: it
 * only closes the notice.
 */
class DialogOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
