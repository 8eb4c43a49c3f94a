/*
 * Shows a cart onboarding screen as swipeable pages with a dot indicator and one action button.
 * onCreate attaches the presenter, passes it the group count from the launching intent, and wires
 * the pager, adapter and indicator. The page types arrive later through showTypes, which fills the
 * adapter and sets up the button. The button and the page listener follow one rule: on page 0 with
 * more than one type it reads "next", otherwise "understand". The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.cart.onboarding

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ui.base.BaseActivity

class CartOnboardingActivity : BaseActivity(), CartOnboardingView {

    @Inject
    lateinit var cartOnboardingPresenter: CartOnboardingPresenter
    @Inject
    lateinit var cartOnboardingAdapter: CartOnboardingAdapter

    override fun injectDependencies() {
        getActivityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cart_onboarding)
        cartOnboardingPresenter.attachView(this)
        // If the intent has no count extra, 0 is passed.
        cartOnboardingPresenter.setGroupCount(intent.getIntExtra(EXTRA_GROUP_COUNT, 0))

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        findViewById<ViewPager>(R.id.viewPager).adapter = cartOnboardingAdapter

        val indicator = findViewById<CircleIndicator>(R.id.pagerIndicator)
        indicator.setViewPager(findViewById(R.id.viewPager))
        // Lets the indicator hear when the adapter's data changes, such as after setTypes, so its
        // dots follow the page count.
        cartOnboardingAdapter.registerDataSetObserver(indicator.dataSetObserver)
    }

    override fun onDestroy() {
        cartOnboardingPresenter.detachView()

        super.onDestroy()
    }

    override fun showTypes(types: ArrayList<CartOnboardingType>) {
        cartOnboardingAdapter.setTypes(types)

        val actionView = findViewById<TextView>(R.id.actionButton).also {
            // One type gives "understand" at once, since there is no second page to move to.
            it.text = if (types.size > 1) getString(R.string.cart_onboarding_action_next) else getString(R.string.cart_onboarding_action_understand)
        }

        findViewById<CircleIndicator>(R.id.pagerIndicator).also {
            it.visibility = if (types.size > 1) View.VISIBLE else View.GONE
        }

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(CartOnboardingPageListener(types, this))

        actionView.setOnClickListener {
            val viewPager = findViewById<ViewPager>(R.id.viewPager)
            // Only page 0 advances; on any later page the button closes the screen, so with three
            // types page 1 never leads on to page 2.
            if (viewPager.currentItem == 0 && types.size > 1) {
                viewPager.currentItem = 1
            } else {
                onBackPressed()
            }
        }
    }

    companion object {
        const val EXTRA_GROUP_COUNT = "ru.cynetro.petrovich.groupCount"
    }

    /**
     * Keeps the button label in step when the user swipes instead of tapping.
     */
    class CartOnboardingPageListener(
        private val types: ArrayList<CartOnboardingType>,
        private val activity: CartOnboardingActivity
    ): ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            if (position == 0 && types.size > 1) {
                activity.findViewById<TextView>(R.id.actionButton).text = activity.getString(R.string.cart_onboarding_action_next)
            } else {
                activity.findViewById<TextView>(R.id.actionButton).text = activity.getString(R.string.cart_onboarding_action_understand)
            }

        }
    }
}
