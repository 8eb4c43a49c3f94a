/*
 * Binds a list of file thumbnails, where the last tile can carry a "+N" count of the files not
 * shown. The layout resource id of each item kind doubles as its view type, so onCreateViewHolder
 * can map it straight back to a holder class. Click handling is passed both to the holder
 * constructors and through listeners set in onBindViewHolder.
 */
package ru.cynetro.petrovich.catalog.presentation.files

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import ru.cynetro.petrovich.widgets.data.model.File
import catalog.viewholder.FileViewHolder
import catalog.viewholder.FileWithNumberRemainingFilesViewHolder

class FilesAdapter : BaseAdapter<FilesAdapter.FileListItem, RecyclerView.ViewHolder>() {

  /**
   * Defaults to a no-op, so clicks do nothing until a caller assigns a handler.
   */
  var onFileClick: (File) -> Unit = {}
  var onFileWithNumberRemainingClick: (File) -> Unit = {}

  /**
   * Layout ids make view types unique with no separate constants, and onCreateViewHolder must list
   * the same ids.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is FileListItem.FileItem -> R.layout.item_file
      is FileListItem.FileWithNumberRemainingPhotosItem -> R.layout.item_photo_with_number_remaining_photos
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item: FileListItem = items[position]) {
      is FileListItem.FileItem -> (holder as FileViewHolder).apply{
        val file = item.file
        binding.image.run {
          load(file.fileUrl, R.drawable.product_placeholder)
          // The listener reads onFileClick when clicked, so a handler reassigned later still takes
          // effect here.
          setOnClickListener { onFileClick(file) }
        }
      }
      is FileListItem.FileWithNumberRemainingPhotosItem -> (holder as FileWithNumberRemainingFilesViewHolder).apply {
        val file = item.file
        binding.run {
          image.load(file.fileUrl, R.drawable.product_placeholder)
          // For numberRemainingPhotos = 5 this shows "+5".
          text.text = "+${item.numberRemainingPhotos}"
          card.setOnClickListener { onFileWithNumberRemainingClick(file) }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
    return when(viewType) {
      // The constructor gets the lambda current at creation time, so handlers should be assigned
      // before the list is first laid out.
      R.layout.item_file -> FileViewHolder(parent, onFileClick)
      R.layout.item_photo_with_number_remaining_photos -> FileWithNumberRemainingFilesViewHolder(parent, onFileWithNumberRemainingClick)
      else -> error("Unsupported view type = $viewType")
    }
  }

  sealed class FileListItem {
    data class FileItem(val file: File) : FileListItem()
    data class FileWithNumberRemainingPhotosItem(val file: File, val numberRemainingPhotos: Int) : FileListItem()
  }
}
