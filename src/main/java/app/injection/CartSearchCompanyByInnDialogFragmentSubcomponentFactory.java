/*
 * Creates CartSearchCompanyByInnDialogFragmentInjector instances for the app component held here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.cart.company.input.search.CartSearchCompanyByInnDialogFragment;

public final class CartSearchCompanyByInnDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public CartSearchCompanyByInnDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Checks the argument's type by cast and rejects null through requireNonNull, then returns
        // an injector that does not keep the fragment.
        Objects.requireNonNull((CartSearchCompanyByInnDialogFragment) obj);
        return new CartSearchCompanyByInnDialogFragmentInjector(this.appComponent);
    }
}
