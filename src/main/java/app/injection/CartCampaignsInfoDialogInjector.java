/*
 * Fills a CartCampaignsInfoDialog with the component's view model factory and analytics manager.
 * Only the component reference is held, so the injector can be reused.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.campaign.CartCampaignsInfoDialog;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class CartCampaignsInfoDialogInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CartCampaignsInfoDialogInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        // The cast fixes the accepted type, and the assignments go through
        // BaseBottomSheetDialogFragment, which declares both fields.
        BaseBottomSheetDialogFragment fragment = (CartCampaignsInfoDialog) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
    }
}
