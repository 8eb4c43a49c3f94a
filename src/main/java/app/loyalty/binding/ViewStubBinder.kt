/*
 * Finishes inflating a view stub: it looks up the stub's child views by resource ID, wraps them in
 * a binding object and hands that binding to the owner. The variant picks the layout. Variants 0
 * and 1 bind loyalty card layouts and wire their clicks to callbacks on the owning
 * LoyaltyCardView. Any other value binds a button layout for CatalogVoiceSearchFragment. The owner
 * is cast to the type the variant expects, so a mismatched owner and variant fail with
 * ClassCastException when the stub inflates. Any missing child view stops the binding with a
 * NullPointerException that names the resource.
 */
package app.loyalty.binding

import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import ru.cynetro.petrovich.catalog.presentation.search.voice.CatalogVoiceSearchFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView
import ui.binding.ButtonBinding
import ui.binding3.ButtonOnlyBinding
import ui.binding3.LoyaltyCardBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class ViewStubBinder(private val owner: Any, private val variant: Int) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, view: View) {
        // The variant is fixed per listener, so one class serves several stubs, each created with
        // the owner type its branch casts to.
        when (variant) {
            0 -> {
                val card = owner as LoyaltyCardView
                val actionButton = view.requireView<StatefulMaterialButton>(2131362153)
                // Lookups whose results are discarded still throw when the view is absent, so they
                // check that the inflated layout holds every expected child.
                view.requireView<ConstraintLayout>(2131362328)
                view.requireView<FlexboxLayout>(2131362565)
                val barcodeButton = view.requireView<ImageButton>(2131362651)
                val cardImage = view.requireView<ShapeableImageView>(2131362676)
                val firstIcon = view.requireView<ImageView>(2131362682)
                val secondIcon = view.requireView<ImageView>(2131362698)
                view.requireView<ProgressBar>(2131363038)
                val titleText = view.requireView<TextView>(2131363441)
                val subtitleText = view.requireView<TextView>(2131363454)
                val linkText = view.requireView<TextView>(2131363457)
                val numberText = view.requireView<TextView>(2131363481)
                view.requireView<TextView>(2131363560)
                val balanceText = view.requireView<TextView>(2131363593)
                val statusText = view.requireView<TextView>(2131363684)
                val clippedView = view.requireView<View>(2131363860)
                // The inflated root must be a ConstraintLayout; otherwise this cast throws before
                // any listener is attached.
                val binding = LoyaltyCardBinding(
                    view as ConstraintLayout,
                    actionButton, barcodeButton, cardImage, firstIcon, secondIcon,
                    titleText, subtitleText, linkText, numberText, balanceText,
                    statusText, clippedView
                )
                clippedView.clipToOutline = true
                // ORs the underline flag into the existing paint flags, so flags already set on
                // the text are kept.
                linkText.paintFlags = linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                linkText.setOnClickListener(LoyaltyCardClickListener(card, 1))
                // With variant 0 the barcode button reports a CLUB barcode click, and the action
                // button below calls the card's action-button callback.
                barcodeButton.setOnClickListener(LoyaltyCardActionListener(card, 0))
                actionButton.setOnClickListener(LoyaltyCardNavListener(card, 0))
                // The card gets the binding only after its views are styled and their listeners
                // attached.
                card.cardBinding = binding
            }
            1 -> {
                val card = owner as LoyaltyCardView
                // In this variant the stub's root is clipped to its outline, whereas variant 0
                // clips only a child view.
                view.clipToOutline = true
                val button = view.requireView<MaterialButton>(2131362199)
                view.requireView<ImageView>(2131362676)
                view.requireView<TextView>(2131363463)
                view.requireView<TextView>(2131363556)
                card.buttonOnlyBinding = ButtonOnlyBinding(view as ConstraintLayout, button)
                button.setOnClickListener(LoyaltyCardClickListener(card, 2))
            }
            else -> {
                // This branch sets no click listener; it only stores a binding that exposes the
                // button to the fragment.
                val fragment = owner as CatalogVoiceSearchFragment
                val button = view.requireView<MaterialButton>(2131362113)
                view.requireView<ImageView>(2131362654)
                view.requireView<TextView>(2131363560)
                view.requireView<TextView>(2131363704)
                fragment.stubBinding = ButtonBinding(view as ConstraintLayout, button)
            }
        }
    }

    // Looks up a required child view; a missing one fails with its resource name.
    private inline fun <reified T : View> View.requireView(id: Int): T =
        ViewLookup.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
