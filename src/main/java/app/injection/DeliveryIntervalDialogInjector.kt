/*
 * Fills a DeliveryIntervalDialog from the app component: the view-model factory and analytics
 * manager come from its providers, and a delivery-interval adapter is built on a fresh diff
 * callback each time inject runs.
 */
package app.injection

import app.diffutil.DiffUtilItemCallbackFactory
import dagger.android.AndroidInjector
import delivery.interval.DeliveryIntervalAdapter
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog.DeliveryIntervalDialog

class DeliveryIntervalDialogInjector(
        private val appComponent: AppComponentImpl
) : AndroidInjector<DeliveryIntervalDialog> {
    override fun inject(instance: DeliveryIntervalDialog) = with(instance) {
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        analyticsManager = appComponent.analyticsManagerProvider.get()
        intervalAdapter = DeliveryIntervalAdapter(DiffUtilItemCallbackFactory().create())
    }
}
