/*
 * Renders one product property as a row of two text views, with the title and unit on one side and
 * the joined values on the other. The view inflates its own layout into itself during construction
 * and wraps both text views in a PairTextBinding. Once construction has finished, callers fill the
 * row through setData.
 */
package ru.cynetro.petrovich.catalogcore.presentation.properties

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.PairTextBinding
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty
import ru.cynetro.petrovich.catalogcore.data.model.ProductPropertyValue

class ProductPropertyView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0) {
    val binding: PairTextBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.product_property_item, this)
        // Both text views are required, and a layout without them fails here with the resource
        // name in the message.
        val first = findViewById<TextView>(R.id.tvFirst)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvFirst)}")
        val second = findViewById<TextView>(R.id.tvSecond)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSecond)}")
        binding = PairTextBinding(this, first, second)
        // The weight sum is 2, so children with weight 1 each get half the row.
        this.weightSum = 2f
    }

    // Shows the title with its unit (if not blank) and the non-blank values, comma-separated.
    fun setData(property: ProductProperty) {
        // For example, title "Weight" with unit "kg" gives "Weight, kg", while a blank or null
        // unit gives just "Weight".
        binding.first.setText(
            listOfNotNull(
                property.title,
                property.unit.isNullOrBlank().let { isEmpty -> if (!isEmpty) property.unit else null }
            ).joinToString(", ")
        )
        // Null or blank value titles are dropped, so values "Red", "" and "Blue" give "Red, Blue",
        // and all-blank values leave the text empty.
        binding.second.text =
            property.value.map(ProductPropertyValue::title).filter { !it.isNullOrBlank() }
                .joinToString(", ")
    }
}
