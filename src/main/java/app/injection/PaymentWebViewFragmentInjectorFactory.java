/*
 * Creates a PaymentWebViewFragmentInjector for a non-null PaymentWebViewFragment and shares the
 * component with it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.orders.presentation.webview.PaymentWebViewFragment;

public final class PaymentWebViewFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public PaymentWebViewFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // Null fails with NullPointerException and any other type fails the cast. No injector is
        // returned in those cases.
        Preconditions.checkNotNull((PaymentWebViewFragment) instance);
        return new PaymentWebViewFragmentInjector(this.component);
    }
}
