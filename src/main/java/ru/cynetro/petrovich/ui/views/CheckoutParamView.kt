/*
 * A checkout option row with a switch, a title, an optional description and icon, and an optional
 * extra view that comes from a ViewStub and is shown only while the switch is on. XML attributes
 * can set the title, a horizontal padding that also applies to the extra view, the extra layout,
 * and whether the top divider shows. Toggling the switch fades the extra view in or hides it, then
 * notifies the checked listener. While the switch is on, tapping the row also calls the click
 * listener. Both listeners are replaceable lambdas that start as no-ops.
 */
package ru.cynetro.petrovich.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.bumptech.glide.Glide
import ru.cynetro.petrovich.R
import app.numeric.orDefault

class CheckoutParamView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**
     * Both listeners default to empty lambdas, so a toggle or tap that happens before a listener
     * is set simply does nothing.
     */
    private var onParamCheckedChangeListener: (isChecked: Boolean) -> Unit = {}
    private var onParamClickListener: () -> Unit = {}

    /**
     * Stays null until inflateExtraView succeeds, whether it is triggered by the XML attribute or
     * called directly.
     */
    var paramExtraView: View? = null
        private set

    /**
     * -1 means no padding attribute was given. inflateExtraView checks this value before it pads
     * the extra view.
     */
    var horizontalPadding: Int = -1

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        orientation = LinearLayoutCompat.VERTICAL

        inflate(context, R.layout.view_checkout_param, this)

        // The switch listener is installed before the attributes are read, so every later checked
        // change, including one made through setParamChecked, goes through onParamCheckedChanged.
        findViewById<SwitchMaterial>(R.id.switchParam).setOnCheckedChangeListener { v, isChecked ->
            onParamCheckedChanged(v, isChecked)
        }

        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckoutParamView, 0, 0)
            try {
                // attribute indices within R.styleable.CheckoutParamView
                attributes.getResourceId(2, -1).also {
                    if (it != -1) findViewById<AppCompatTextView>(R.id.textViewParamTitle).setText(it)
                }
                // The padding is read before the extra layout at index 1, so horizontalPadding is
                // already set when inflateExtraView applies it to the extra view.
                attributes.getResourceId(0, -1).also {
                    if (it != -1) {
                        // getDimension returns pixels as a float, and toInt truncates it; for
                        // example, 16.5 px becomes 16.
                        horizontalPadding = context.resources.getDimension(it).toInt()
                        findViewById<ConstraintLayout>(R.id.constraintLayout).setPadding(
                            horizontalPadding,
                            findViewById<ConstraintLayout>(R.id.constraintLayout).paddingTop,
                            horizontalPadding,
                            findViewById<ConstraintLayout>(R.id.constraintLayout).paddingBottom
                        )
                    }
                }
                attributes.getResourceId(1, -1).also {
                    if (it != -1) inflateExtraView(it)
                }
                // The divider defaults to shown when the attribute is absent.
                attributes.getBoolean(3, true).also {
                    findViewById<View>(R.id.viewTopDivider).visibility = if (it) View.VISIBLE else View.GONE
                }
            } finally {
                // The styled attributes are recycled in finally, so they are released even if a
                // lookup throws.
                attributes.recycle()
            }
        }
    }

    /**
     * When checked, the extra view becomes visible at alpha 0 and fades to 1 over 700 ms. When
     * unchecked, it becomes GONE at once and its alpha is set to 0 with no animation time. The
     * outside listener is called after the extra view changes, whether or not an extra view
     * exists.
     */
    private fun onParamCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        paramExtraView?.let {
            it.visibility = if (isChecked) View.VISIBLE else View.GONE
            it.alpha = if (isChecked) 0f else 1f
            it
                .animate()
                .alpha(if (isChecked) 1f else 0f)
                .setDuration(if (isChecked) 700L else 0L)
                .start()
        }
        onParamCheckedChangeListener(isChecked)
        // The whole row gets a click listener only while the switch is on, and the listener is
        // cleared when the switch turns off.
        if (isChecked) {
            setOnClickListener { onParamClicked(it) }
        } else {
            setOnClickListener(null)
        }
    }

    private fun onParamClicked(view: View) {
        onParamClickListener()
    }

    /**
     * A ViewStub removes itself from the view tree once inflated, so a second call finds no stub
     * and returns the existing extra view unchanged. A freshly inflated view starts visible only
     * if the switch is already on, and it receives the horizontal padding when one was set.
     */
    fun inflateExtraView(extraLayoutResId: Int): View? {
        findViewById<ViewStub?>(R.id.viewStubExtra)?.let {
            it.layoutResource = extraLayoutResId
            paramExtraView = it.inflate()
            paramExtraView?.visibility =
                if (findViewById<SwitchMaterial>(R.id.switchParam).isChecked) View.VISIBLE else View.GONE
            if (horizontalPadding != -1) {
                paramExtraView?.setPadding(
                    horizontalPadding,
                    paramExtraView?.paddingTop.orDefault(),
                    horizontalPadding,
                    paramExtraView?.paddingBottom.orDefault()
                )
            }
        }
        return paramExtraView
    }

    /**
     * An empty description hides the description view, and any other text shows it.
     */
    fun setDescription(description: String) {
        findViewById<AppCompatTextView>(R.id.textViewParamDescription).apply {
            text = description
            visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setDescriptionVisible(isVisible: Boolean) {
        findViewById<AppCompatTextView>(R.id.textViewParamDescription).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setOnParamCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        onParamCheckedChangeListener = listener
    }

    fun setOnParamClickListener(listener: () -> Unit) {
        onParamClickListener = listener
    }

    fun setParamCheckEnabled(isEnabled: Boolean) {
        findViewById<SwitchMaterial>(R.id.switchParam).isEnabled = isEnabled
    }

    /**
     * Setting the switch through here runs onParamCheckedChanged only when the value actually
     * changes.
     */
    fun setParamChecked(isChecked: Boolean) {
        findViewById<SwitchMaterial>(R.id.switchParam).isChecked = isChecked
    }

    /**
     * The icon view is made visible before Glide starts loading, so it takes its space even while
     * the image is still loading.
     */
    fun setParamIcon(iconUrl: String) {
        findViewById<AppCompatImageView>(R.id.imageViewParamIcon).visibility = View.VISIBLE
        Glide
            .with(context)
            .load(iconUrl)
            .into(findViewById<AppCompatImageView>(R.id.imageViewParamIcon))
    }

    fun setParamTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.textViewParamTitle).text = title
    }

    /**
     * Takes a string resource id, unlike the String overload above.
     */
    fun setParamTitle(titleResId: Int) {
        findViewById<AppCompatTextView>(R.id.textViewParamTitle).setText(titleResId)
    }
}
