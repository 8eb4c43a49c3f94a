/*
 * A LinearLayout that inflates a layout of view stubs, finds eight of them by id during
 * construction and wraps them with itself in a StubsBinding. Other code must assign the formatter
 * and mapper fields before use, and may replace the no-op callbacks to react to taps.
 */
package ru.cynetro.petrovich.loyalty.presentation.views

import ru.cynetro.petrovich.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.annotation.IdRes
import ui.binding3.ActionLayoutBinding
import ui.binding3.ButtonOnlyBinding
import ui.binding3.EmptyLayoutBinding
import ui.binding3.IconTextBinding
import ui.binding3.LoyaltyCardBinding
import ui.binding3.LoyaltyCardFullBinding
import binding.OrderProjectMapper
import ui.binding3.StubsBinding
import ui.binding3.TextButtonBinding
import app.format.NumberFormatter
import app.loyalty2.CodeFormatter
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType

class LoyaltyCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * Built once in init from the stubs found there; it holds the stubs as stubs, not their
     * inflated content.
     */
    private val binding: StubsBinding
    /**
     * Reading any of these lateinit bindings before it is assigned throws
     * UninitializedPropertyAccessException; the private setter means only this class can assign
     * them.
     */
    lateinit var actionLayoutBinding: ActionLayoutBinding
        private set
    lateinit var iconTextBinding: IconTextBinding
        private set
    lateinit var buttonOnlyBinding: ButtonOnlyBinding
        private set
    lateinit var emptyLayoutBinding: EmptyLayoutBinding
        private set
    lateinit var loyaltyCardBinding: LoyaltyCardBinding
        private set
    lateinit var loyaltyCardFullBinding: LoyaltyCardFullBinding
        private set
    lateinit var textButtonBinding: TextButtonBinding
        private set

    /**
     * Public lateinit fields are set from outside the view, so they must be assigned before
     * anything reads them.
     */
    lateinit var orderProjectMapper: OrderProjectMapper

    lateinit var numberFormatter: NumberFormatter

    lateinit var codeFormatter: CodeFormatter

    /**
     * Each callback defaults to an empty lambda, so invoking one before a listener is set does
     * nothing instead of failing.
     */
    var noCardShowMoreCallback: () -> Unit = {}
    var noCardClickedCallback: () -> Unit = {}
    var ubCardClickedCallback: () -> Unit = {}
    var clubAvailableShowMoreCallback: () -> Unit = {}
    var ubAvailableShowMoreCallback: () -> Unit = {}
    var bothAvailableShowMoreCallback: () -> Unit = {}
    var loyaltyBarcodeClickedCallback: (LoyaltyBarcodeType) -> Unit = {}
    var clubEditCardNumberCallback: () -> Unit = {}
    var addToGoogleWalletClickedCallback: () -> Unit = {}
    var enterPinClicked: () -> Unit = {}
    var conflictAcceptClicked: () -> Unit = {}
    /** LoyaltyCardActionListener's balance and points' history taps: no block offers them (the history is no screen of the app). */
    var onBalanceClick: () -> Unit = {}
    var onHistoryClick: () -> Unit = {}

    init {
        // Passing this as the root attaches the inflated children to this layout, which
        // findViewById below needs.
        LayoutInflater.from(context).inflate(R.layout.loyalty_card_stubs, this)
        val noCard = requireStub(R.id.no_card)
        val ubCard = requireStub(R.id.ub_card)
        val clubAvailable = requireStub(R.id.club_available)
        val ubAvailable = requireStub(R.id.ub_available)
        val bothAvailable = requireStub(R.id.both_available)
        val loyaltyBarcode = requireStub(R.id.loyalty_barcode)
        val noCode = requireStub(R.id.no_code)
        val clubAddCard = requireStub(R.id.club_card)
        // StubsBinding takes the stubs by position, so the argument order must follow its
        // constructor.
        binding = StubsBinding(
            this,
            noCard,
            ubCard,
            clubAvailable,
            ubAvailable,
            bothAvailable,
            loyaltyBarcode,
            noCode,
            clubAddCard
        )
    }

    /**
     * findViewById returns null when the id is absent from the inflated layout; this turns that
     * into an immediate failure naming the missing resource.
     */
    private fun requireStub(@IdRes viewId: Int): ViewStub {
        return findViewById(viewId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(viewId)}")
    }
}
