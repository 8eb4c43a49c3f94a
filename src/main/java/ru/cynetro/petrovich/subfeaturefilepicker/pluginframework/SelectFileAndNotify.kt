/*
 * Resolves a Uri to a file on the IO dispatcher, then passes it to the plugin listener on the
 * caller's context; a null file is silently dropped.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.pluginframework

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun selectFileAndNotify(callback: FilePickerPlugin, uri: Uri) {
    val file = withContext(Dispatchers.IO) {
        callback.resolveUriToFile(uri)
    }
    if (file != null) {
        callback.listener.onFileSelected(file)
    }
}
