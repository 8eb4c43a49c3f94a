/*
 * Holds the toolbar, state flipper and web view of a payment screen under a LinearLayout root.
 * bind finds each by id with findViewById and passes them to the primary constructor.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.orders.R

/** Binding of layout/fragment_payment_web_view.xml: the payment page under its toolbar. */
class FragmentPaymentWebViewBinding(
    private val root: LinearLayout,
    val toolbar: MaterialToolbar,
    val stateFlipper: StateViewFlipper,
    val webView: WebView
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * JvmStatic makes bind a static method for Java. The view is cast to LinearLayout before
         * any lookup runs.
         */
        @JvmStatic
        fun bind(view: View) = FragmentPaymentWebViewBinding(
            view as LinearLayout, view.findViewById(R.id.toolbar), view.findViewById(R.id.stateFlipper), view.findViewById(R.id.webView)
        )
    }
}
