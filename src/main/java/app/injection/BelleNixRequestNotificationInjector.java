/*
 * Fills a BelleNixRequestNotificationFragment's fields when inject is called: two values come from
 * the component's providers, and a phone formatter with its own parser is built fresh on each
 * call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.BelleNixRequestNotificationFragment;
import app.format.PhoneFormatter;
import app.format.PhoneParser;

/**
 * Sets the fields of a BelleNixRequestNotificationFragment. It keeps no per-fragment state
 * beyond the shared component.
 */
public final class BelleNixRequestNotificationInjector
        implements
        AndroidInjector {
    
    public final AppComponentImpl component;

    public BelleNixRequestNotificationInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast and then fails with NullPointerException on the first
        // assignment; any other type throws ClassCastException.
        final BelleNixRequestNotificationFragment target = (BelleNixRequestNotificationFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        target.phoneFormatter = new PhoneFormatter(new PhoneParser());
        
    }
}
