package ru.cynetro.petrovich.subfeaturefilepicker.pluginframework

import android.content.Intent

/** TakePhotoResultHandler passes the given intent to the plugin's intent launcher, if one is set
 *
 */
internal class TakePhotoResultHandler(private val plugin: FilePickerPlugin) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Does nothing when no intent launcher is set.
        plugin.intentLauncher?.launch(intent)
    }
}
