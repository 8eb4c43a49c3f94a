/*
 * Describes navigation from the question screen to the media viewer graph, passing the media items
 * and the starting position. The arguments Bundle is rebuilt on each read. equals and hashCode
 * compare the array by content, because a plain array only compares by identity.
 */
package app.question

import ru.cynetro.petrovich.R

import androidx.navigation.NavDirections
import android.os.Bundle
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

class ActionQuestionToMediaViewer(
    
    val items: Array<MediaContentItem>
    ,
    val position: Int
    
) : NavDirections {
    override val actionId: Int get() = R.id.action_question_fragment_to_mediaViewerGraph

    /**
     * Each read creates a new Bundle under the keys "items" and "position", which the destination
     * has to read back under those same keys.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putParcelableArray("items",items)
        result.putInt("position", this.position)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionQuestionToMediaViewer) return false

        if(!items.contentEquals(other.items)) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        // This uses the usual 31-multiplier combination, consistent with equals: two directions
        // with the same items and the same position hash alike.
        var result = items.contentHashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "ActionQuestionFragmentToMediaViewerGraph(items=${items.contentToString()}, position=$position)"
    }
}
