/*
 * Navigation directions from the reviews screen into the media viewer graph, carrying the media
 * items and the position to open. Arrays compare by identity, so equals, hashCode and toString are
 * written by hand to work on the array's contents.
 */
package reviews

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

class ActionReviewsFragmentToMediaViewerGraph(
  val items: Array<MediaContentItem>,
  val position: Int
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_reviewsFragment_to_mediaViewerGraph

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putParcelableArray("items", this.items)
      result.putInt("position", this.position)
      return result
    }

  /**
   * Equal when both arrays hold equal items in the same order and the positions match, which
   * agrees with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionReviewsFragmentToMediaViewerGraph) return false
    if (!items.contentEquals(other.items)) return false
    if (position != other.position) return false
    return true
  }

  override fun hashCode(): Int {
    var result = items.contentHashCode()
    result = 31 * result + position
    return result
  }

  override fun toString(): String {
    return "ActionReviewsFragmentToMediaViewerGraph(items=${items.contentToString()}, position=$position)"
  }
}
