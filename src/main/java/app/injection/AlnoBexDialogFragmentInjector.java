/*
 * Fills the injectable fields of an AlnoBexDialogFragment. The view model factory and analytics
 * manager come from the app component's providers. The grid adapter, a price formatter and a
 * product price helper are built new on every inject call. createKitHelper is the one place that
 * assembles the product price helper, and inject calls it twice.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import ru.cynetro.petrovich.catalog.presentation.product.kit.ProductGridKitAdapter;
import ru.cynetro.petrovich.catalog.presentation.product.kit.AlnoBexDialogFragment;

/**
 * Injects AlnoBexDialogFragment with a grid adapter, price formatter and kit helper.
 */
public final class AlnoBexDialogFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public AlnoBexDialogFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // A null argument passes this cast and then fails with NullPointerException at the first
        // field write; any other type throws ClassCastException.
        AlnoBexDialogFragment alnoBexDialogFragment = (AlnoBexDialogFragment) obj;
        alnoBexDialogFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        alnoBexDialogFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // createKitHelper() runs here and again below, so the adapter and the fragment's productHelper
        // hold two distinct ProductPriceFormatter instances.
        alnoBexDialogFragment.productGridKitAdapter = new ProductGridKitAdapter(new DiffUtilItemCallbackFactory(), createKitHelper(), new PriceFormatter(), RatingBinder.INSTANCE);
        alnoBexDialogFragment.priceFormatter = new PriceFormatter();
        alnoBexDialogFragment.productHelper = createKitHelper();
    }

    /**
     * Each call returns a new instance, with the number formatter and app context taken from the
     * component.
     */
    public final ProductPriceFormatter createKitHelper() {
        return new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(this.appComponent)), this.appComponent.numberFormatterProvider.get(), this.appComponent.getAppContext());
    }
}
