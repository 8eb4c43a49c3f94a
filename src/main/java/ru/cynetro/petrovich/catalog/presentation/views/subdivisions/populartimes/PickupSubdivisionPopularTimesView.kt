/*
 * Custom layout that inflates its recycler-and-texts binding into itself and creates its own
 * popular-times adapter.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions.populartimes

import app.catalog.pickup.PickupPopularTimeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.RecyclerTextsBinding

class PickupSubdivisionPopularTimesView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  val binding: RecyclerTextsBinding = RecyclerTextsBinding.inflate(LayoutInflater.from(context), this)
  val adapter = PickupPopularTimeAdapter()

  companion object {
    // Half-open range: hours 6, 7 and 8 are included, 9 is not.
    val POPULAR_HOURS = 6 until 9
  }

}
