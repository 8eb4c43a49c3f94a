/*
 * Produces a CartCampaignsInfoDialogInjector for a non-null CartCampaignsInfoDialog and shares
 * this factory's component with it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.cart.presentation.cart.campaign.CartCampaignsInfoDialog;

public final class CartCampaignsInfoDialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CartCampaignsInfoDialogInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // Null triggers NullPointerException in checkNotNull, and another type fails the cast. The
        // instance itself is not retained.
        Preconditions.checkNotNull((CartCampaignsInfoDialog) instance);
        return new CartCampaignsInfoDialogInjector(this.component);
    }
}
