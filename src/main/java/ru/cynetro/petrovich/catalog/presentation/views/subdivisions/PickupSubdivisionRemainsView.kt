/*
 * Shows a subdivision's stock state as an icon and one text line: showSubdivision picks a string
 * template from the in-stock and supply flags, formatDate renders the supply date, and the row is
 * hidden when no template applies.
 */
package ru.cynetro.petrovich.catalog.presentation.views.subdivisions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ui.binding.ImageTextBinding
import app.numeric.epochToLocalDate
import app.numeric.isToday
import app.numeric.isTomorrow
import app.numeric.stringOrEmpty
import app.format.DateFormatters
import java.util.Locale
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision

class PickupSubdivisionRemainsView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  /**
   * Must be set before formatDate gets a date that is neither today nor tomorrow, because only
   * that branch reads it and reading it unset throws.
   */
  lateinit var dateFormatter: DateFormatters

  val binding: ImageTextBinding = ImageTextBinding.inflate(LayoutInflater.from(context), this)

  fun showSubdivision(subdivision: ProductPickupSubdivision) {
    val isInStock = subdivision.isInStock
    val isSupplyToStock = subdivision.isSupplyToStock
    val amount = subdivision.remainsAmount
    val unitTitle = subdivision.unitTitle
    val supplyDate = subdivision.supplyDate

    // The case with both flags is checked first so it wins: in stock and supplied gives the
    // combined template, and neither flag gives null.
    val text = when {
      isInStock && isSupplyToStock -> context.getString(R.string.pickup_subdivision_available_both, amount, unitTitle.stringOrEmpty(), formatDate(supplyDate))
      isInStock -> context.getString(R.string.pickup_subdivision_available_in_stock, amount, unitTitle.stringOrEmpty())
      isSupplyToStock -> context.getString(R.string.pickup_subdivision_available_supply, formatDate(supplyDate))
      else -> null
    }

    // The condition reduces to in stock and not supplied; only that case gets the check icon, and
    // every other case gets the grey cart.
    val imageResId = when {
      (!isInStock || !isSupplyToStock) && isInStock -> R.drawable.ic_check
      else -> R.drawable.ic_cart_grey
    }

    binding.image.setImageDrawable(ContextCompat.getDrawable(context, imageResId))

    binding.text.setText(text)
    binding.root.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
  }

  fun formatDate(epochMillis: Long): String? {
    val date = epochMillis.epochToLocalDate()

    val formattedDate = when {
      date?.isToday() == true -> context.getString(R.string.pickup_subdivision_available_today)
      date?.isTomorrow() == true -> context.getString(R.string.pickup_subdivision_available_tomorrow)
      else -> dateFormatter.formatDayMonthName(date)
    }

    // Lowercases whichever branch produced the text, using locale-independent rules.
    return formattedDate?.lowercase(Locale.ROOT)
  }

}
