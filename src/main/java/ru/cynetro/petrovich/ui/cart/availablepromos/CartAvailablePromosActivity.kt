/*
 * Shows the promos passed in through the launch intent. createIntent copies the list into a
 * parcelable extra. onCreate attaches the presenter, connects the injected adapter to the
 * RecyclerView with margin_16 item spacing, sets a close icon that acts as back, and fills the
 * adapter from the extra. onDestroy detaches the presenter before calling super, which pairs with
 * the attach in onCreate.
 */
package ru.cynetro.petrovich.ui.cart.availablepromos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.base.BaseView
import ru.cynetro.petrovich.ui.cart.promos.AppliedPromosAdapter
import ru.cynetro.petrovich.util.MarginItemDecoration

class CartAvailablePromosActivity : BaseActivity(), BaseView {
    companion object {
        private const val PARAM_AVAILABLE_PROMOS = "ru.cynetro.petrovich.extraAvailablePromos"

        fun createIntent(context: Context, availablePromos: List<Promo>): Intent {
            val intent = Intent(context, CartAvailablePromosActivity::class.java)
            // The extra must be an ArrayList of Parcelable items, so any List is copied into one
            // here.
            intent.putParcelableArrayListExtra(PARAM_AVAILABLE_PROMOS, ArrayList(availablePromos))
            return intent
        }
    }

    @Inject
    lateinit var cartAvailablePromosPresenter: CartAvailablePromosPresenter

    @Inject
    lateinit var cartPromosAdapter: AppliedPromosAdapter

    override fun injectDependencies() {
        activityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_available_promos)
        cartAvailablePromosPresenter.attachView(this)

        findViewById<RecyclerView>(R.id.rv_cart_promos).apply {
            adapter = cartPromosAdapter
            addItemDecoration(MarginItemDecoration(marginResId = R.dimen.margin_16))
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close_black)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // A missing extra falls back to an empty list, so the screen opens with no items instead
        // of failing on null.
        val promos = intent.getParcelableArrayListExtra<Promo>(PARAM_AVAILABLE_PROMOS) ?: emptyList()
        cartPromosAdapter.setItems(promos, true)
    }

    override fun onDestroy() {
        cartAvailablePromosPresenter.detachView()
        super.onDestroy()
    }
}
