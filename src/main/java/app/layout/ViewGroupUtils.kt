/*
 * Adds a read-only first-child property to ViewGroup that throws when the group has no children.
 */
package app.layout

import android.view.View
import android.view.ViewGroup

inline val ViewGroup.firstChild: View
  get() = getChildAt(0) ?: throw IndexOutOfBoundsException("Index: 0, Size: $childCount")
