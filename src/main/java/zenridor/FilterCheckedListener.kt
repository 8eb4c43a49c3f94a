/*
 * Reports a checkbox change to the owning view holder's onItemClickListener, passing the section's
 * code.
 */
package zenridor

import android.widget.CompoundButton
import app.zenridor.model.ZenriDorSection

class FilterCheckedListener(
    private val owner: FavCategoryFilterViewHolder,
    private val item: ZenriDorSection
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a change made while the button is pressed by touch is reported. Setting isChecked
        // from code does not reach the click listener.
        if (buttonView.isPressed) {
            owner.onItemClickListener(item.code)
        }
    }
}
