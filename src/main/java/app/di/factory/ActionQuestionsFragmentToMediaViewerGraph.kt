/*
 * Navigation directions from the questions screen into the media viewer graph, carrying the items
 * as a Parcelable array and the position to open.
 */
package app.di.factory

import ru.cynetro.petrovich.R

import android.os.Bundle

import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

internal data class ActionQuestionsFragmentToMediaViewerGraph(
  val items: Array<MediaContentItem>,
  val position: Int
) : NavDirections {
  override val actionId: Int get() = R.id.action_questionsFragment_to_mediaViewerGraph

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putParcelableArray("items", this.items)
    result.putInt("position", this.position)
    return result
  }
}
