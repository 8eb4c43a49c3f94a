/*
 * Shows a product's price block: the price and a second price, a points row, the unit title with
 * its conversion, a switch between the main and alternative units, and a self-delivery notice.
 * setupView must hand over the formatters before bindPrices or bindUnits, because both go through
 * productHelper. savedSelected is the switch state. bindUnits reads it to choose main-unit or
 * alternative-unit prices and to mark the buttons, and the listeners it installs get this view so
 * they can rebind. The switch state goes into a parcel on save and is read back into savedSelected
 * on restore.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.catalog.product.ProductPriceFormatter
import app.format.PriceFormatter
import app.numeric.doubleOrZero
import app.numeric.formatWithPrecision
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commoncore.data.model.Price
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import product.view.listeners.ProductPointsSelectClickListener
import product.view.listeners.ProductPriceSelectClickListener
import ru.cynetro.petrovich.catalog.R
import ui.binding.PricesAndUnitsBinding

class ProductPricesAndUnitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    fun updateSelfDeliveryVisibility(
        productAccessibility: ProductAccessibility?,
        productDetailsAvailableQuantityTotal: Double?,
        catalogMode: CatalogMode
    ) {
        // Estimate mode hides the notice before any other check. Otherwise the notice shows for
        // ONLY_SELF_DELIVERY or for a total available quantity of exactly -1.0, and stays hidden
        // for any other value, null included.
        when {
            catalogMode == CatalogMode.ESTIMATE ->
                binding.textViewOnlySelfDelivery.isVisible = false

            productAccessibility == ProductAccessibility.ONLY_SELF_DELIVERY ->
                binding.textViewOnlySelfDelivery.isVisible = true

            productDetailsAvailableQuantityTotal == -1.0 ->
                binding.textViewOnlySelfDelivery.isVisible = true

            else ->
                binding.textViewOnlySelfDelivery.isVisible = false
        }
    }

    // Shows the unit title, with the conversion to the alternative unit when the product has one
    fun bindProduct(product: ProductDetails, amount: Double?) = with(binding) {
        // A null or zero amount counts as one unit; for example, amount 2 with unitRatio 1.5 gives
        // totalAmount 3.0, formatted to the precision of incrementStep.
        val count = if (amount != null && amount != 0.0) amount else 1.0
        val totalAmount = count * product.unitRatio
        val totalAmountString = totalAmount.formatWithPrecision(product.incrementStep, withParticle = false)
        val altUnit = product.hasAltUnit

        textViewUnit.text = if (altUnit) {
            // Uses the same count as the main amount; count 2 with unitRatioAlt 0.25 gives 0.5.
            val altUnitsAmount = count * product.unitRatioAlt.doubleOrZero()
            val altUnitsAmountString = altUnitsAmount.formatWithPrecision(product.incrementStep, withParticle = false)
            val altTitle = product.unitTitleAlt.stringOrEmpty()

            context.resources.getString(
                R.string.product_unit_title,
                buildString {
                    // The whole conversion line becomes the single argument of product_unit_title.
                    append(product.unitTitleFull.tvorit)
                    append(": ")
                    append(totalAmountString)
                    append(" ")
                    append(product.unitTitle)
                    append(" = ")
                    append(altUnitsAmountString)
                    append(" ")
                    append(altTitle)
                }
            )
        } else {
            // Without an alternative unit, only the full unit title fills the string.
            context.resources.getString(
                R.string.product_unit_title,
                product.unitTitleFull.tvorit
            )
        }
    }

    fun bindPrices(salePrice: Price, regularPrice: Price?) = with(binding) {
        // salePrice goes in as the price and regularPrice as the discount price; productHelper
        // decides what the second-price views show.
        productHelper.bindPriceViews(
            price = salePrice,
            discountPrice = regularPrice,
            textViewPriceTitle = textViewPriceTitle,
            textViewPrice = textViewPrice,
            groupPriceSecond = groupPriceSecond,
            textViewPriceSecond = textViewPriceSecond
        )
    }

    /**
     * The prices of the unit chosen (the alternative one until the main one is chosen), the points row, and the unit
     * switch of a product with an alternative unit, whose buttons rebind the prices.
     */
    fun bindUnits(product: ProductDetails) = with(binding) {
        val hasAltUnit = product.hasAltUnit
        val points = product.price.points
        // Both prices come from the alternative-unit lookups only while the product has one and
        // savedSelected is false; in every other case they come from the main-unit lookups.
        bindPrices(
            if (hasAltUnit && !savedSelected) productHelper.getAltActualPrice(product) else productHelper.getActualPrice(product),
            if (hasAltUnit && !savedSelected) productHelper.findAltDiscountPrice(product) else productHelper.findDiscountPrice(product)
        )
        layoutUnits.isVisible = hasAltUnit
        // The label is filled even when updatePriceVisibility hides the row right after.
        priceText.text = resources.getString(R.string.points_label, PriceFormatter.formatPriceValue(points))
        updatePriceVisibility(points, hasAltUnit)
        // The two buttons take opposite selection states, so exactly one of them looks selected.
        secondButton.isSelected = !savedSelected
        secondButton.text = product.unitTitleAlt
        // The second button always gets a listener; the first gets one only when an alternative
        // unit exists, otherwise its listener is cleared.
        secondButton.setOnClickListener(ProductPriceSelectClickListener(secondButton, this@ProductPricesAndUnitsView, product, points, hasAltUnit))
        firstButton.isSelected = savedSelected
        firstButton.text = product.unitTitle
        firstButton.setOnClickListener(
            if (hasAltUnit) ProductPointsSelectClickListener(firstButton, this@ProductPricesAndUnitsView, product, points, hasAltUnit) else null
        )
    }

    fun updatePriceVisibility(selectedPrice: Price, selectEnabled: Boolean) {
        // The row shows only for a positive points value and, when the switch exists, only while
        // the main unit is chosen. For example, points 10 with selectEnabled true and
        // savedSelected false hide it.
        binding.textViewPriceRow.visibility = if (selectedPrice.value > 0 &&
            (!selectEnabled || savedSelected)
        ) View.VISIBLE else View.GONE
    }

    val binding = PricesAndUnitsBinding.inflate(LayoutInflater.from(context), this)
    lateinit var priceHelper: PriceFormatter
    /**
     * Read by bindPrices and bindUnits; accessing it before setupView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productHelper: ProductPriceFormatter
    /** The unit switch's choice: true for the main unit, false for the alternative one. */
    var savedSelected = false

    var onUnitChanged: (Boolean) -> Unit = {}

    /** Hands the block its formatters and the unit switch's callback; runs before the first bind. */
    fun setupView(priceFormatter: PriceFormatter, productHelper: ProductPriceFormatter, onUnitChanged: (Boolean) -> Unit) {
        priceHelper = priceFormatter
        this.productHelper = productHelper
        this.onUnitChanged = onUnitChanged
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state goes straight to the superclass, and savedSelected keeps its current
        // value.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Only the field changes here; the buttons show it at the next bindUnits.
        savedSelected = state.selected
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When the superclass returns no state, nothing is saved and the switch choice is not
        // kept.
        return superState?.let { ss ->
            SavedState(ss).apply {
                // The saved flag is read from selectedView's selected state, not from
                // savedSelected.
                selected = binding.selectedView.isSelected
            }
        }
    }

    class SavedState : BaseSavedState {
        var selected = false

        constructor(parcel: Parcel) : super(parcel) {
            // Reads the flag after the superclass fields, in the same order writeToParcel writes
            // them; 1 means true and any other value false.
            selected = parcel.readInt() == 1
        }

        constructor(superState: Parcelable) : super(superState) { }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (selected) 1 else 0)
        }

        /**
         * Named CREATOR so that Kotlin exposes it as the static field Android looks up when it
         * recreates this state from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
        }
    }
}
