/*
 * Shows where and when a product can be picked up, as one styled text in the second section of the
 * inflated layout. The text starts with an in-stock line and continues with one line per supply
 * date from supplyToStock. Store counts are colored green, and a remains-amount phrase with the
 * city name is added where allowed. setupView must run before bindRemains: it sets the lateinit
 * dateFormatter that bindRemains reads, and it wires the clicks on the second and third sections.
 * buildAvailabilityText composes every line.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ui.binding.DividerBinding

import app.format.DateFormatters

import numbers.toIntAmount

import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWayType
import ru.cynetro.petrovich.commonui.extensions.hide

import app.numeric.booleanOrDefault
import app.numeric.isToday
import app.numeric.isTomorrow
import app.numeric.epochToLocalDate

class ProductRemainsView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding: DividerBinding
    /**
     * Set only by setupView; bindRemains reads it for any supply date that is neither today nor
     * tomorrow, so binding earlier throws at that point.
     */
    lateinit var dateFormatter: DateFormatters

    init {
        binding = DividerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupView(dateFormatter: DateFormatters, pickupClicked: () -> Unit, deliveryClicked: () -> Unit) {
        this.dateFormatter = dateFormatter
        binding.sectionSecond.contentLayout.setOnClickListener { pickupClicked() }
        binding.sectionThird.contentLayout.setOnClickListener { deliveryClicked() }
    }

    /**
     * Joins the in-stock line built from findInStockSupplyWay with the per-date lines from
     * supplyToStock, then shows the section only if the joined text is not blank.
     */
    fun bindRemains(remains: ProductRemains?, cityName: String) {
        with(binding.sectionSecond) {
            val pickupLayout = contentLayout
            val supplyWays = remains?.supplyWays.orEmpty()
            val stockInfo = remains?.supplyToStock
            val stockList = stockInfo?.list
            // With no remains, or with neither supply ways nor stock entries, the section is
            // hidden and the early return leaves bodyText unchanged.
            if (remains == null || (supplyWays.isEmpty() && stockList.isNullOrEmpty())) {
                pickupLayout.hide()
                return
            }
            val inStockWay = remains.findInStockSupplyWay()
            val builder = SpannableStringBuilder()
            if (inStockWay != null) {
                val subdivisions = inStockWay.subdivisionList
                // An in-stock way without subdivisions adds no line, so the text may start
                // directly with the per-date lines.
                if (subdivisions.isNotEmpty()) {
                    // Only a positive total is used as given (a total of 12 stays 12); zero or a
                    // negative value takes the subdivision sum below.
                    val stockTotal = inStockWay.total.toIntAmount()
                    val stockLabel = context.getString(R.string.product_today)
                    val subdivisionCount = subdivisions.size
                    // Fall back to the sum over subdivisions when no total is given
                    val pickupAmount = if (stockTotal > 0) {
                        stockTotal
                    } else {
                        subdivisions.sumOf { it.remainsAmount }.toIntAmount()
                    }
                    val showRemainsAmount = inStockWay.isShowRemainsAmount
                    // True only when supplyToStock exists, some supply way is IN_STOCK and the
                    // stock list is non-empty; it only switches which description string
                    // buildAvailabilityText uses.
                    val useCityAlternative = stockInfo != null && supplyWays.any { it.supplyWayType == BelleNixWayType.IN_STOCK } && !stockList.isNullOrEmpty()

                    builder.append(
                        buildAvailabilityText(
                            stockLabel,
                            subdivisionCount,
                            pickupAmount,
                            showRemainsAmount,
                            cityName,
                            useCityAlternative,
                            remains.isHaveOneSubdivision
                        )
                    )
                }
            }
            if (!stockList.isNullOrEmpty()) {
                // Any ONLY_SELF_DELIVERY supply way suppresses all per-date lines, even when stock
                // entries exist.
                val onlySelfDelivery = supplyWays.find { it.supplyWayType == BelleNixWayType.ONLY_SELF_DELIVERY } != null
                if (!onlySelfDelivery) {
                    // The break is added only when an in-stock line precedes, so the text never
                    // starts with an empty line.
                    if (builder.isNotBlank()) builder.append('\n')
                    // One line per supply date, separated by line breaks
                    val stocksByDay = stockList.groupBy { it.supplyDate.epochToLocalDate() }
                    val builderByDay = SpannableStringBuilder()
                    // groupBy keeps dates in the order they first appear in stockList, so the
                    // lines follow that order rather than a sorted one.
                    stocksByDay.entries.forEachIndexed { index, entry ->
                        val deliveryLabel = when {
                            // A null date fails both checks through booleanOrDefault(false) and
                            // goes to formatDayMonthName.
                            entry.key?.isToday().booleanOrDefault(false) -> context.getString(R.string.product_today)
                            entry.key?.isTomorrow().booleanOrDefault(false) -> context.getString(R.string.product_tomorrow)
                            else -> dateFormatter.formatDayMonthName(entry.key)
                        }
                        val stocks = entry.value
                        // Subdivisions are merged across all entries of the day and kept once per
                        // code: entries with codes 1,2 and 2,3 give a count of 3, and the first
                        // occurrence's remainsAmount is the one summed.
                        val subdivisions = stocks.map { it.subdivisionList }.flatten().distinctBy { it.code }
                        val stockCount = subdivisions.size
                        val stockAmount = subdivisions.sumOf { it.remainsAmount }.toIntAmount()
                        // The amount is shown for a day only if every stock entry of that day
                        // allows it.
                        val isShouldRemainsAmount = stocks.all { it.isShowRemainsAmount }

                        builderByDay.append(
                            buildAvailabilityText(
                                deliveryLabel,
                                stockCount,
                                stockAmount,
                                isShouldRemainsAmount,
                                cityName,
                                alternativeDeliveryDescription = remains.isHaveOneSubdivision
                            )
                        )
                        // Breaks go only between days, so the text never ends with an empty line.
                        val isLast = index == stocksByDay.entries.size - 1
                        if (!isLast) {
                            builderByDay.append('\n')
                        }
                    }
                    builder.append(builderByDay)
                }
            }

            bodyText.text = builder
            // The section can still end up GONE after a non-null bind, for example when the
            // in-stock way has no subdivisions and ONLY_SELF_DELIVERY skips the dates.
            pickupLayout.visibility = if (builder.isNotBlank()) VISIBLE else GONE
        }
    }

    /**
     * Builds one line from up to three parts: the label, a green pluralized store count, and the
     * remains description with amount and city. Each part is skipped when its own condition fails.
     */
    private fun buildAvailabilityText(
        deliveryText: String?,
        stockCount: Int,
        stockAmount: Int,
        isShouldRemainsAmount: Boolean,
        cityName: String,
        useCityAlternative: Boolean = false,
        alternativeDeliveryDescription: Boolean
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (!deliveryText.isNullOrBlank()) builder.append(deliveryText)
        // The count is left out when it is zero or when the product has one subdivision, so then
        // only the label and perhaps the description remain.
        if (stockCount > ZERO && !alternativeDeliveryDescription) {
            if (!deliveryText.isNullOrBlank()) builder.append(" ")
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_6_police))
            val start = builder.length
            // The plural form is chosen by stockCount, and the same number is formatted into the
            // string.
            val countText = context.resources.getQuantityString(R.plurals.product_delivery_plurals, stockCount, stockCount)
            builder.append(countText)
            // The span covers only the count text; INCLUSIVE_EXCLUSIVE lets text inserted at its
            // start take the color but not text appended after it.
            builder.setSpan(colorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // A zero amount, a blank city or a disallowed amount drops the description entirely.
        if (isShouldRemainsAmount && stockAmount > ZERO && cityName.isNotBlank()) {
            val description = if (useCityAlternative) R.string.product_remains_in_description_alternative
            else R.string.product_remains_in_description

            builder.append(
                context.getString(description, stockAmount, cityName)
            )
        }
        return builder
    }

    companion object {
        private const val ZERO = 0
    }
}
