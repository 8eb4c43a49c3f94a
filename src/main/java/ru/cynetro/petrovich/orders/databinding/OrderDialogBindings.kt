package ru.cynetro.petrovich.orders.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.orders.R

/** Binding of layout/fragment_order.xml: an order's status, payment, receipt and products. */
class FragmentOrderBinding(private val root: LinearLayout, val toolbar: MaterialToolbar, val stateViewFlipper: StateViewFlipper, val swipeRefreshLayout: SwipeRefreshLayout, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentOrderBinding(view as LinearLayout, view.findViewById(R.id.toolbar), view.findViewById(R.id.stateViewFlipper), view.findViewById(R.id.swipeRefreshLayout), view.findViewById(R.id.recyclerView))
    }
}

/** Binding of layout/dialog_order_more.xml: the order's more actions: cancel, support, share, repeat. */
class DialogOrderMoreBinding(private val root: LinearLayout, val firstLabel: TextView, val secondLabel: TextView, val thirdLabel: TextView, val fourthLabel: TextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogOrderMoreBinding(view as LinearLayout, view.findViewById(R.id.firstLabel), view.findViewById(R.id.secondLabel), view.findViewById(R.id.thirdLabel), view.findViewById(R.id.fourthLabel))
    }
}

/** Binding of layout/dialog_legal_payer.xml: the legal payer: its INN, KPP and name. */
class DialogLegalPayerBinding(private val root: LinearLayout, val firstLabel: TextView, val secondLabel: TextView, val thirdLabel: TextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogLegalPayerBinding(view as LinearLayout, view.findViewById(R.id.firstLabel), view.findViewById(R.id.secondLabel), view.findViewById(R.id.thirdLabel))
    }
}

/** Binding of layout/avatar.xml: the order's QR code, large. */
class DialogOrderQrCodeBinding(private val root: LinearLayout, val avatarImage: ImageView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogOrderQrCodeBinding(view as LinearLayout, view.findViewById(R.id.avatarImage))
    }
}

/** Binding of layout/dialog_cancel_order.xml: the cancel reasons, a reason's words and the cancel button. */
class DialogCancelOrderBinding(private val root: LinearLayout, val optionGroup: RadioGroup, val textInputLayoutCauseDescription: TextInputLayout, val editTextCauseDescription: TextInputEditText, val submitButton: StatefulMaterialButton) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogCancelOrderBinding(view as LinearLayout, view.findViewById(R.id.optionGroup), view.findViewById(R.id.textInputLayoutCauseDescription), view.findViewById(R.id.editTextCauseDescription), view.findViewById(R.id.submitButton))
    }
}

/** Binding of layout/dialog_refund_order.xml: the phone to call back about the refund. */
class DialogRefundOrderBinding(private val root: LinearLayout, val textInputLayoutPhone: TextInputLayout, val editTextPhone: TextInputEditText, val continueButton: StatefulMaterialButton) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogRefundOrderBinding(view as LinearLayout, view.findViewById(R.id.textInputLayoutPhone), view.findViewById(R.id.editTextPhone), view.findViewById(R.id.continueButton))
    }
}

/** Binding of layout/dialog_order_payment.xml: the ways to pay the order. */
class DialogOrderPaymentBinding(private val root: LinearLayout, val buttonCart: MaterialButton, val buttonSbp: MaterialButton, val buttonSber: MaterialButton, val buttonSberLoan: MaterialButton, val linearLayoutPaidLater: LinearLayout, val statusText: TextView, val linearLayoutBindingCard: LinearLayout, val toggleSwitch: SwitchCompat, val frameLayoutLoading: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogOrderPaymentBinding(view as LinearLayout, view.findViewById(R.id.buttonCart), view.findViewById(R.id.buttonSbp), view.findViewById(R.id.buttonSber), view.findViewById(R.id.buttonSberLoan), view.findViewById(R.id.linearLayoutPaidLater), view.findViewById(R.id.statusText), view.findViewById(R.id.linearLayoutBindingCard), view.findViewById(R.id.toggleSwitch), view.findViewById(R.id.frameLayoutLoading))
    }
}

/** Binding of layout/dialog_payment_sbp.xml: the banks to pay by SBP with. */
class DialogPaymentSbpBinding(private val root: LinearLayout, val messageText: TextView, val recyclerView: RecyclerView, val loader: ProgressBar, val button: MaterialButton) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogPaymentSbpBinding(view as LinearLayout, view.findViewById(R.id.messageText), view.findViewById(R.id.recyclerView), view.findViewById(R.id.loader), view.findViewById(R.id.button))
    }
}

/** Binding of layout/item_sbp_bank.xml: a bank of the SBP. */
class ItemSbpBankBinding(private val root: LinearLayout, val imageView: ImageView, val textView: TextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemSbpBankBinding(view as LinearLayout, view.findViewById(R.id.imageView), view.findViewById(R.id.textView))
    }
}

/** Binding of layout/fragment_payment_sbp_all_banks.xml: all banks of the SBP, searched by name. */
class FragmentPaymentSbpAllBanksBinding(private val root: LinearLayout, val toolbar: MaterialToolbar, val textInputEditTextSearch: TextInputEditText, val emptyView: TextView, val stateFlipper: StateViewFlipper, val itemList: RecyclerView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentPaymentSbpAllBanksBinding(view as LinearLayout, view.findViewById(R.id.toolbar), view.findViewById(R.id.textInputEditTextSearch), view.findViewById(R.id.emptyView), view.findViewById(R.id.stateFlipper), view.findViewById(R.id.itemList))
    }
}
