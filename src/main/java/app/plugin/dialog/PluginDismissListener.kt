/*
 * Clears the plugin's bottomSheetDialog reference on dismissal, so later null-checked calls on
 * that field skip a dialog that is already closed.
 */
package app.plugin.dialog

import android.content.DialogInterface
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin

class PluginDismissListener(val owner: FilePickerPlugin) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        owner.bottomSheetDialog = null
    }
}
