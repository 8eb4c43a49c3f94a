/*
 * Factory through which CheckoutZalmeRoFragment instances obtain an injector bound to the app
 * component given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment;

/**
 * Each create() returns a new CheckoutZalmeRoFragment injector.
 */
public final class CheckoutZalmeRoFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public CheckoutZalmeRoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Throws ClassCastException for a wrong type and NullPointerException for null; the
        // checked fragment is not stored.
        Objects.requireNonNull((CheckoutZalmeRoFragment) obj);
        return new CheckoutZalmeRoFragmentInjector(this.appComponent);
    }
}
