@file:JvmName("ViewTagActions")

package viewtags

import ru.cynetro.petrovich.R

import android.view.View
import androidx.core.view.allViews

// Runs the stored actions of this view and all its descendants, last added first.
fun View.runTagActions() = allViews.forEach { v ->
  val tag = v.getTag(R.id.comVisitorTagStoreId) as ViewTagStore? ?: ViewTagStore().apply {
    // Views lacking a store get a new one attached here, reused by later calls.
    v.setTag(R.id.comVisitorTagStoreId, this)
  }
  val actions = tag.actions
  for (i in actions.lastIndex downTo 0) {
    actions[i].runAction()
  }
}
