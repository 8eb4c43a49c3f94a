/*
 * Lets a fragment pick gallery media, a camera photo or any file from a bottom sheet, copies the
 * picked content into the app cache and reports progress and results through FilePickerListener.
 * The three activity-result launchers are registered while the plugin is built. showPickerOptions
 * connects the sheet buttons to those launchers. Their callbacks send the returned Uri down one of
 * two paths: the media path sorts it by MIME type and announces an upload, and the file path
 * copies it on the IO dispatcher and passes the File on. The fragment is held only weakly, and
 * bottomSheetDialog is shared with TakePhotoClickListener so every button can close the sheet.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.pluginframework

import orders.filter2.OrderFilterClickListener
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.BottomSheetChoiceBinding
import ru.cynetro.petrovich.R
import ui.events.EventHandler
import ui.events.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.UUID
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.subfeaturefilepicker.model.PickerOption
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem as MediaUploadItem
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem.UploadedPhoto
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem.UploadedVideo

/**
 * Плагин для выбора файлов, фотографий и камеры.
 *
 * Предоставляет возможность выбирать изображения из галереи, открывать камеру или выбирать файлы.
 * Все операции привязываются к [androidx.fragment.app.Fragment], который передаётся при создании.
 *
 * @property fragmentRef слабая ссылка на [androidx.fragment.app.Fragment].
 * @property bottomSheetDialog диалог с выбором опций загрузки файла.
 * @property intentLauncher лаунчер для запуска камеры.
 * @property contentLauncher лаунчер для получения контента.
 * @property pickMediaLauncher лаунчер для выбора медиа.
 * @constructor Создаёт плагин и связывает его с [androidx.fragment.app.Fragment].
 * @param fragment [androidx.fragment.app.Fragment], который используется для работы плагина.
 * @param filePickerListener обратный вызов для обработки состояния загрузки и результата.
 */
public class FilePickerPlugin(fragment: Fragment, private val filePickerListener: FilePickerListener) : EventHandler {
    /**
     * Передает состояния загрузки и результат выбора фотографий, видео, фалов.
     * @param onUploadStarted Вызывается, когда начинается загрузка медиа.
     * @param onUploadDone Вызывается, когда загрузка успешно завершена.
     * @param onDismissed Вызывается, когда диалог выбора медиа закрыт.
     * @param onFileSelected Выбран файл.
     * @param onImageItemReady Изображение готово.
     */
    public interface FilePickerListener {
        /**
         * Invoked by notifyUploadStatus for items whose status is UPLOADING, before the coroutine
         * that handles the item starts.
         */
        public fun onUploadStarted(item: MediaUploadItem)
        public fun onUploadDone(item: MediaUploadItem)
        public fun onDismissed()
        public fun onFileSelected(file: File)
        public fun onImageItemReady(photo: UploadedPhoto)
    }

    /** Отступ снизу для снекбара. */
    private val getSnackbarMarginBottom: () -> Int = { 0 }

    /**
     * Every fragment lookup goes through getFragment(). Once this reference is cleared or
     * collected, those lookups return null and the calls built on them do nothing.
     */
    private val fragmentRef = WeakReference(fragment)

    /**
     * Holds the sheet most recently shown by showPickerOptions, so click handlers, including
     * TakePhotoClickListener, can dismiss it. Each new call replaces it without dismissing the old
     * one.
     */
    internal var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Registered in the initializer, so it runs during construction; AndroidX requires result
     * launchers to be registered before the fragment is started. Only a RESULT_OK result carrying
     * a data Uri reaches the media path; cancelled or empty results are dropped.
     */
    internal var intentLauncher: ActivityResultLauncher<Intent>? = getFragment()?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            handlePickedMediaUri(fragment, this, uri)
        }
    }
    /**
     * Backs the FILE flow: GetContent gives a nullable Uri, which handleSelectedFileUri copies
     * into the cache.
     */
    internal val contentLauncher = getFragment()?.let { currentFragment ->
        currentFragment.registerForActivityResult(
            ActivityResultContracts.GetContent(),
        ) { uri ->
            handleSelectedFileUri(currentFragment, this, uri)
        }
    }
    /**
     * Shared by both gallery options; the request passed to launch decides whether videos can be
     * picked.
     */
    private val pickMediaLauncher = getFragment()?.let { currentFragment ->
        currentFragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            handlePickedMediaUri(currentFragment, this, uri)
        }
    }

    private fun getFragment(): Fragment? = fragmentRef.get()

    internal val listener: FilePickerListener get() = filePickerListener

    internal fun resolveUriToFile(uri: Uri): File? = resolveUriToFile(this, uri)

    /**
     * Обрабатывает результат выбора медиа (фото/видео).
     * @param uri Uri выбранного медиафайла.
     */
    private fun handlePickedMediaUri(fragment: Fragment, plugin: FilePickerPlugin, uri: Uri?) {
        // A null Uri (picker cancelled) or a null MIME type ends here silently. For example,
        // "video/mp4" takes the video branch, "image/png" the image branch, and "application/pdf"
        // matches neither and is ignored.
        uri?.let { uri ->
            val requiredFragment = fragment
            val mediaType = requiredFragment.context?.contentResolver?.getType(uri)
            mediaType?.let {
                if (mediaType.contains("video")) {
                    plugin.getFragment()?.lifecycleScope?.let { coroutineScope ->
                        val videoUpload =
                            UploadedVideo(System.currentTimeMillis(), null, "", MediaUploadStatus.UPLOADING)
                        // Announced before launching, so the listener sees onUploadStarted before
                        // any work on the Uri begins. The item's first argument is the current
                        // time in milliseconds.
                        plugin.notifyUploadStatus(videoUpload)
                        coroutineScope.launch {
                            uploadVideoFromUri(
                                plugin,
                                uri,
                                videoUpload
                            )
                        }
                    }
                } else if (mediaType.contains("image")) {
                    plugin.getFragment()?.let { currentFragment ->
                        val imageUpload =
                            UploadedPhoto(System.currentTimeMillis(), null, status = MediaUploadStatus.UPLOADING)
                        plugin.notifyUploadStatus(imageUpload)
                        currentFragment.lifecycleScope.launch {
                            uploadImageFromUri(
                                plugin,
                                uri,
                                currentFragment,
                                imageUpload
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Копирует выбранное видео в кеш и передаёт файл слушателю.
     */
    private suspend fun handleVideoFileFromUri(plugin: FilePickerPlugin, uri: Uri, videoUpload: UploadedVideo) {
        // The copy runs on the IO dispatcher. A null result, meaning an unsupported scheme or no
        // fragment, skips the callback.
        val file = withContext(Dispatchers.IO) { resolveUriToFile(plugin, uri) }
        if (file != null) {
            plugin.filePickerListener.onFileSelected(file)
        }
    }

    /**
     * Копирует выбранное изображение в кеш и сообщает слушателю о готовности.
     */
    private suspend fun handleImageFileFromUri(plugin: FilePickerPlugin, uri: Uri, imageUpload: UploadedPhoto) {
        val file = withContext(Dispatchers.IO) { resolveUriToFile(plugin, uri) }
        if (file != null) {
            plugin.filePickerListener.onImageItemReady(imageUpload)
        }
    }

    /**
     * Обрабатывает выбор файла.
     * @param uri Uri выбранного файла.
     */
    private fun handleSelectedFileUri(fragment: Fragment, plugin: FilePickerPlugin, uri: Uri?) {
        // A null Uri means the picker returned nothing, and no coroutine is started.
        uri?.let {
            fragment.lifecycleScope.launch {
                // Copying happens off the main thread. lifecycleScope resumes on the main
                // dispatcher, so the listener is called there, and the work is cancelled if the
                // fragment's lifecycle is destroyed.
                val file = withContext(Dispatchers.IO) { resolveUriToFile(plugin, uri) }
                if (file != null) {
                    plugin.filePickerListener.onFileSelected(file)
                }
            }
        }
    }

    /**
     * Конвертирует Uri в файл в локальном кеше приложения.
     * @param uri ссылка на ресурс.
     * @return файл, созданный из Uri или `null`, если конвертация не удалась.
     */
    private fun resolveUriToFile(plugin: FilePickerPlugin, uri: Uri): File? {
        // Without an attached fragment context the result stays null, whatever the scheme.
        val contentResolver = plugin.getFragment()?.context?.contentResolver
        var file: File? = null
        if (contentResolver != null) {
            when (uri.scheme) {
                ContentResolver.SCHEME_CONTENT -> {
                    val fileName = arrayOf(OpenableColumns.DISPLAY_NAME)
                    // Fallback name, used when the provider returns no row for DISPLAY_NAME.
                    var name = UUID.randomUUID().toString()
                    // Only the display-name column is requested. The cursor is closed right after
                    // the first row is read, whether or not a row existed.
                    contentResolver.query(uri, fileName, null, null, null)?.apply {
                        if (moveToFirst()) {
                            val columnIndex = getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            // Только имя файла, без компонентов пути из чужого провайдера
                            name = File(getString(columnIndex)).name
                        }
                    }?.close()

                    // The content is streamed into cacheDir under the chosen name. For example, a
                    // display name of "a/b.jpg" becomes cacheDir/b.jpg, and a second pick with the
                    // same name overwrites the earlier copy.
                    plugin.getFragment()?.let { fragmentSync ->
                        fragmentSync.requireContext().contentResolver.openInputStream(uri)?.use { input ->
                            file = File(fragmentSync.requireContext().cacheDir, name)
                            file?.apply {
                                // If the file already exists, createNewFile returns false, and the
                                // FileOutputStream that follows truncates it anyway.
                                this.createNewFile()
                                FileOutputStream(this).use { fop ->
                                val buffer = ByteArray(1024)
                                var read: Int = 0
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream.
                                while (input.read(buffer).also { read = it } > 0) {
                                    fop.write(buffer, 0, read)
                                }
                                }
                            }
                        }
                    }
                }

                ContentResolver.SCHEME_FILE -> file = File(uri.path.orEmpty())
                else -> {}
            }
        }
        return file
    }

    /**
     * Отображает нижнее меню с доступными опциями выбора.
     * @param applyPickerOptions список доступных опций выбора.
     */
    internal fun showPickerOptions(applyPickerOptions: List<PickerOption>) {
        // Without a context no sheet is created and the listener gets no onDismissed.
        getFragment()?.context?.let { nonNullContext ->
            val binding = BottomSheetChoiceBinding.inflate(LayoutInflater.from(nonNullContext))

            // Each listed option makes its button visible and sets its handler. Listing an option
            // twice simply applies it again.
            applyPickerOptions.forEach { pickerOption ->
                when (pickerOption) {
                    // Both gallery options share the chooseGallery button. If both are listed, the
                    // one that comes later in the list sets the final click handler and request
                    // type.
                    PickerOption.GALLERY_ONLY_IMAGE ->
                        binding.chooseGallery.apply {
                            show()
                            setOnClickListener {
                                pickMediaLauncher?.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                                bottomSheetDialog?.dismiss()
                            }
                        }

                    PickerOption.GALLERY_IMAGE_OR_VIDEO ->
                        binding.chooseGallery.apply {
                            show()
                            setOnClickListener {
                                pickMediaLauncher?.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                                )
                                bottomSheetDialog?.dismiss()
                            }
                        }

                    // The camera launch goes through TakePhotoClickListener, which builds an
                    // ImagePicker intent and starts it through intentLauncher.
                    PickerOption.CAMERA ->
                        with(
                            binding.chooseCamera,
                        ) {
                            show()
                            setOnClickListener(
                                TakePhotoClickListener(
                                    plugin = this@FilePickerPlugin
                                ),
                            )
                        }

                    PickerOption.FILE ->
                        with(binding.chooseFile) {
                            show()
                            setOnClickListener(OrderFilterClickListener(this@FilePickerPlugin, 8))
                        }

                    // This option only closes the sheet; nothing is removed here.
                    PickerOption.DELETE_IMAGE ->
                        with(binding.deleteImage) {
                            show()
                            setOnClickListener {
                                bottomSheetDialog?.dismiss()
                            }
                        }
                }
            }

            val contentView = binding.root

            // Built from the inflated view's context, and filled before the background is applied
            // and before it is shown.
            val bottomSheetDialog = BottomSheetDialog(contentView.context)
            bottomSheetDialog.setContentView(contentView)
            // фон нижнего листа
            contentView.setBackgroundResource(R.drawable.product_screens_c_bottom_sheet_background)

            // Fires on every dismissal, including the ones triggered by option clicks, so
            // onDismissed also follows a successful choice.
            bottomSheetDialog.setOnDismissListener { filePickerListener.onDismissed() }
            // Assigned before show(), so the dismiss calls in the click handlers above always see
            // this dialog.
            this@FilePickerPlugin.bottomSheetDialog = bottomSheetDialog

            bottomSheetDialog.show()
        }

    }

    /**
     * Returns null once the fragment is gone. Results are limited to 1024×1024, and compress takes
     * a size in kilobytes in this library (15360 KB, which is 15 MB).
     */
    public fun createImagePickerBuilder(): ImagePicker.Builder? = getFragment()?.let {
        ImagePicker.with(it).apply {
            maxResultSize(1024, 1024)
            compress(15360)
        }
    }

    /**
     * On ResumeEvent the sheet is closed, the fragment reference is cleared and intentLauncher is
     * dropped. After that, getFragment() returns null, so showPickerOptions,
     * createImagePickerBuilder and resolveUriToFile do nothing or return null, and camera launches
     * do nothing.
     */
    override fun handle(event: UiEvent) {
        if (event is UiEvent.ResumeEvent) {
            bottomSheetDialog?.dismiss()
            fragmentRef.clear()
            intentLauncher = null
        }
    }

    internal fun notifyUploadStatus(item: MediaUploadItem) {
        // Only UPLOADING and DONE reach the listener; every other status is ignored.
        when (item.status) {
            MediaUploadStatus.UPLOADING -> filePickerListener.onUploadStarted(item)
            MediaUploadStatus.DONE -> filePickerListener.onUploadDone(item)
            else -> {
            }
        }
    }
}
