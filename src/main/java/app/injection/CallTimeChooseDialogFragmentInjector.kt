/*
 * Fills a CallTimeChooseDialogFragment's fields from the app component: the view-model factory and
 * analytics manager come from its providers, and the call-time adapter is built fresh with a new
 * diff callback on each injection.
 */
package app.injection

import app.diffutil.DiffUtilItemCallbackFactory
import calltime.CallTimeValueAdapter
import dagger.android.AndroidInjector
import ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment

class CallTimeChooseDialogFragmentInjector(
        private val appComponent: AppComponentImpl
) : AndroidInjector<CallTimeChooseDialogFragment> {
    override fun inject(instance: CallTimeChooseDialogFragment) = with(instance) {
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        analyticsManager = appComponent.analyticsManagerProvider.get()
        callTimeValuesAdapter = CallTimeValueAdapter(DiffUtilItemCallbackFactory().create())
    }
}
