/*
 * Shows media upload items through a MediaUploadAdapter, next to a card that opens the file
 * picker's options. initView must run first: it wires the adapter's add, remove, reload and limit
 * callbacks and attaches the adapter to the recycler view. addItem and updateItem change the
 * adapter's list in place and notify it, and the card is hidden while the list holds exactly the
 * limit. The items survive state saving as a parcel list and come back one by one through addItem.
 * When the view is disabled, an overlay is shown that swallows clicks.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem as MediaUploadItem
import app.ui.extensions.addSpacing
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.subfeaturefilepicker.R
import ru.cynetro.petrovich.subfeaturefilepicker.model.PickerOption
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin

class MediaUploadView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: MediaUploadBinding = MediaUploadBinding.inflate(LayoutInflater.from(context), this)
    internal val adapter = MediaUploadAdapter()
    /**
     * Each new handler is also passed to the adapter, so one set after initView still reaches it.
     */
    var onReloadItemClick: (MediaUploadItem) -> Unit = {}
        set(value) {
            field = value
            adapter.onReloadItemClick = value
        }
    var onUploadItem: (MediaUploadItem) -> Unit = {}

    internal fun initView(
        filePickerPlugin: FilePickerPlugin,
        pickOptions: List<PickerOption>,
        maxPhotosSelected: Int,
    ) = with(binding) {
        materialCardViewUploadMedia.setClickListener {
            filePickerPlugin.showPickerOptions(pickOptions)
        }

        // The limit caps addItem and decides when the add card hides.
        adapter.itemsLimit = maxPhotosSelected
        adapter.onAddClick = { filePickerPlugin.showPickerOptions(pickOptions) }
        // After a removal the size is below the limit, so this call shows the card again. The
        // whole list is redrawn because later positions shift.
        adapter.onRemoveItem = { idx ->
            adapter.items.removeAt(idx)
            adapter.onLimitChanged(adapter.items.size == adapter.itemsLimit)
            adapter.notifyDataSetChanged()
        }
        // This copies the handler set so far; later changes reach the adapter through the property
        // setter.
        adapter.onReloadItemClick = onReloadItemClick
        // Passing true hides the card with GONE, which frees its space; passing false shows it.
        adapter.onLimitChanged =
            { hasLimit -> materialCardViewUploadMedia.visibility = if (hasLimit) View.GONE else View.VISIBLE }
        // With no animator, notifyItemChanged in updateItem swaps the row without a change
        // animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.addSpacing(R.dimen.dp_8, 30)
    }

    fun addItem(item: MediaUploadItem) {
        // Items beyond the limit are dropped without notice, but the limit check and redraw still
        // run. For example, with a limit of 3 and 3 items, nothing is added and the card stays
        // hidden.
        if (adapter.items.size < adapter.itemsLimit) {
            adapter.items.add(item)
        }

        adapter.onLimitChanged(adapter.items.size == adapter.itemsLimit)
        adapter.notifyDataSetChanged()
        // Posted so the scroll to the last row runs after the change has been laid out.
        binding.recyclerView.post { binding.recyclerView.scrollToPosition(adapter.itemCount - 1) }
    }

    fun updateItem(item: MediaUploadItem) {
        // Matching is by id and only on upload items; when nothing matches, the list is left as it
        // is.
        val itemToUpdate = adapter.items.firstOrNull { it is MediaUploadItem && it.id == item.id }
        itemToUpdate?.let {
            val idx = adapter.items.indexOf(itemToUpdate)
            adapter.items[idx] = item
            adapter.notifyItemChanged(idx)
        }
    }

    /**
     * The list is recomputed from the adapter's items on every read.
     */
    val failedItems get() = adapter.items
        .filterIsInstance<MediaUploadItem>()
        .filter { it.status == MediaUploadStatus.FAILURE }

    val items get() = adapter.currentItems()

    val itemsLimit get() = adapter.itemsLimit

    public override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as MediaUploadViewSavedState
        super.onRestoreInstanceState(savedState.superState)
        // Each item is appended through addItem, so the limit and the card's visibility apply
        // again.
        savedState.items.forEach { addItem(it) }
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = MediaUploadViewSavedState(superState)
        ss.items = arrayListOf()
        ss.items.clear()
        // This is a snapshot of the adapter's current items, which writeToParcel writes out.
        ss.items.addAll(adapter.currentItems())

        return ss
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            binding.viewUploadMediaDisabled.hide()
            // Drops the click-swallowing listener that was set while the view was disabled.
            binding.viewUploadMediaDisabled.setOnClickListener(null)
        } else {
            binding.viewUploadMediaDisabled.show()
            // Consumes clicks so the overlay blocks the views beneath it
            binding.viewUploadMediaDisabled.setOnClickListener { }
        }
    }

    /**
     * Holds the superclass state, followed in the parcel by the list of items.
     */
    class MediaUploadViewSavedState : View.BaseSavedState {
        /**
         * Must be set before writeToParcel runs; createFromParcel sets it after reading.
         */
        lateinit var items: ArrayList<MediaUploadItem>

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads only the superclass state; createFromParcel then reads the items in the order
         * writeToParcel wrote them.
         */
        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeList(items)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaUploadViewSavedState> = object : Parcelable.Creator<MediaUploadViewSavedState> {
                override fun createFromParcel(`in`: Parcel): MediaUploadViewSavedState {
                    return MediaUploadViewSavedState(`in`).apply {
                        items = arrayListOf()
                        items = ArrayList<MediaUploadItem>().also {
                            // Android 13 and later use the typed readList; older versions read
                            // with the class loader alone.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                `in`.readList(it, MediaUploadItem::class.java.classLoader, MediaUploadItem::class.java)
                            } else {
                                `in`.readList(it, MediaUploadItem::class.java.classLoader)
                            }
                        }
                    }
                }

                override fun newArray(size: Int): Array<MediaUploadViewSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
