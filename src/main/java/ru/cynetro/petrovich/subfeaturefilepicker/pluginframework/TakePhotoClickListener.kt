package ru.cynetro.petrovich.subfeaturefilepicker.pluginframework

import android.view.View

/**
 * Обрабатывает клик на кнопку "Сделать фото".
 *
 * Открывает камеру для съемки фото.
 * Интент камеры запускается через [FilePickerPlugin.intentLauncher].
 *
 * @param maxWidth Пропорция обрезки по вертикали.
 * @param maxHeight Пропорция обрезки по горизонтали.
 * @param plugin [FilePickerPlugin] плагин выбора файлов.
 */
internal class TakePhotoClickListener(
    private val maxWidth: Int = 0,
    private val maxHeight: Int = 0,
    private val plugin: FilePickerPlugin,
) : View.OnClickListener {
    /**
     * Crop ratio is used only when both sides are non-zero; the default of 0 selects free-form
     * crop.
     */
    override fun onClick(view: View) {
        val builder = plugin.createImagePickerBuilder()
        if (maxWidth != 0 && maxHeight != 0) {
            builder?.apply {
                crop(maxHeight.toFloat(), maxWidth.toFloat())
            }
        } else {
            builder?.apply {
                crop()
            }
        }

        builder?.apply {
            cameraOnly()
            // The camera result arrives in the plugin's intentLauncher callback, which copies it
            // and notifies the listener.
            createIntent { intent -> plugin.intentLauncher?.launch(intent) }
        }
        // Dismissing after launch still fires onDismissed.
        plugin.bottomSheetDialog?.dismiss()
    }
}
