package checkoutoverview

import android.widget.CompoundButton

class CallOperatorCheckListener(private val owner: CheckoutOverviewCallOperatorViewHolder) : CompoundButton.OnCheckedChangeListener {

    /**
     * Assigning isChecked in bind() also fires this listener, so the isPressed check screens out
     * those non-user changes.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only changes made by the user are reported
        if (buttonView.isPressed)
            owner.onCallOperatorChange(isChecked)
    }
}
