/*
 * Fills a SpecialForYouDetailsFragment with the provided view model factory and analytics manager.
 * It also gives the fragment a date helper and a price formatter, both built on every inject call.
 */
package app.injection;

import app.date.DateLabelFormatter;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.main.presentation.special.SpecialForYouDetailsFragment;

public final class SpecialForYouDetailsFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public SpecialForYouDetailsFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        SpecialForYouDetailsFragment fragment = (SpecialForYouDetailsFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The date helper is a DateLabelFormatter over new DateFormatters and
        // AppComponentImpl.createComponent of this component, the same pairing the promo injectors
        // pass to ProductPriceFormatter.
        fragment.dateHelper = new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(this.component));
        // A new PriceFormatter per fragment, so no formatter instance is shared between injected
        // fragments.
        fragment.priceFormatter = new PriceFormatter();
    }
}
