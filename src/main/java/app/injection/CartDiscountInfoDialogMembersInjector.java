/*
 * Prepares a CartDiscountInfoDialog by setting its view-model factory and analytics manager from
 * the component and giving it a discount list adapter built on the spot.
 */
package app.injection;

import app.cartdiscount.CartDiscountAdapter;
import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.cart.discount.CartDiscountInfoDialog;

public final class CartDiscountInfoDialogMembersInjector implements AndroidInjector<CartDiscountInfoDialog> {

    public final AppComponentImpl component;

    public CartDiscountInfoDialogMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(CartDiscountInfoDialog instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // A new adapter, callback factory and price formatter are made per dialog, so no adapter
        // is shared between dialog instances.
        instance.discountInfoAdapter =
                new CartDiscountAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter());
    }
}
