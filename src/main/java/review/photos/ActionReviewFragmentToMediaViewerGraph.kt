/*
 * Describes the navigation action to the media viewer, carrying the items and the start position.
 * The arguments getter builds a new Bundle on every read, using the keys items and position.
 */
package review.photos

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

class ActionReviewFragmentToMediaViewerGraph(
  val items: Array<MediaContentItem>,
  val position: Int
) : NavDirections {
  public override val actionId: Int get() = R.id.action_reviewFragment_to_mediaViewer

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putParcelableArray("items", this.items)
    result.putInt("position", this.position)
    return result
  }

  /**
   * Arrays are compared by their contents, so two directions built from different arrays are equal
   * when their items and position match. hashCode uses contentHashCode to stay consistent with
   * this.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as ActionReviewFragmentToMediaViewerGraph

    if (!items.contentEquals(other.items)) return false
    if (position != other.position) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = items.contentHashCode()
    result = 31 * result + position.hashCode()
    return result
  }

  public override fun toString(): String = "ActionReviewFragmentToMediaViewerGraph(items=${items.contentToString()}, position=${position})"
}
