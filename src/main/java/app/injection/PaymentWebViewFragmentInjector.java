/*
 * Fills a PaymentWebViewFragment with three dependencies, all taken from component providers on
 * every inject call. The app info repository is the one added beyond the common pair.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.webview.PaymentWebViewFragment;

public final class PaymentWebViewFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public PaymentWebViewFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        PaymentWebViewFragment fragment = (PaymentWebViewFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // appInfoRepository is declared on PaymentWebViewFragment itself, which is why the
        // concrete type is used here.
        fragment.appInfoRepository = this.component.appInfoRepositoryProvider.get();
    }
}
