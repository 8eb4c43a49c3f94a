/*
 * Hands out injectors for CartCompaniesFragment. create checks that the fragment is non-null,
 * throwing NullPointerException otherwise, and returns a new CartCompaniesMembersInjector bound to
 * the stored component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.cart.companies.CartCompaniesFragment;

public final class CartCompaniesInjectorFactory implements AndroidInjector.Factory<CartCompaniesFragment> {
  public final AppComponentImpl componentImpl;

  public CartCompaniesInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CartCompaniesFragment> create(CartCompaniesFragment instance) {
    Objects.requireNonNull(instance);
    return new CartCompaniesMembersInjector(componentImpl);
  }
}
