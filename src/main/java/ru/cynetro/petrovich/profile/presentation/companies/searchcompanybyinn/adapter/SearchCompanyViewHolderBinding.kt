/*
 * Finds the title and subtitle text views in a row's item view and wraps them, with the root, in a
 * LinearHeaderBinding.
 */
package ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.adapter

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.LinearHeaderBinding
import ru.cynetro.petrovich.profile.R

// Builds the item binding from the holder's item view, failing on a missing child view.
public fun SearchCompanyViewBinding(viewHolder: RecyclerView.ViewHolder): LinearHeaderBinding {
  val rootView = viewHolder.itemView
  val view1: TextView?
  view1 = ViewBindings.findChildViewById(rootView, R.id.title)
  if (view1 == null) {
    // getResourceName gives the package:id/title form, so the message names the exact missing
    // view.
    val missingId: String = rootView.getResources().getResourceName(R.id.title)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
  val view2: TextView?
  view2 = ViewBindings.findChildViewById(rootView, R.id.subtitle)
  if (view2 == null) {
    val missingId: String = rootView.getResources().getResourceName(R.id.subtitle)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
  // The cast throws ClassCastException if the item view is not a LinearLayoutCompat.
  return LinearHeaderBinding(
      rootView as LinearLayoutCompat,
      view1,
      view2
  )
}
