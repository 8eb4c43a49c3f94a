/*
 * Builds AuthRepository objects as a javax.inject.Provider, holding one provider for each of its
 * five dependencies: CartRepository, PetrovichApiService, PreferencesHelper, DatabaseHelper and
 * UserRepository. Creating the factory resolves nothing, and get() asks every provider once and
 * hands the results to the AuthRepository constructor.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class AuthRepository_Factory implements Provider<AuthRepository> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthRepository_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Arguments are evaluated left to right, so CartRepository is resolved first and
    // UserRepository last, and the order must match newInstance's parameter list. If the
    // CartRepository provider is a CartRepository_Factory, each call here also builds a fresh
    // CartRepository with its own dependencies.
    return newInstance(cartRepositoryProvider.get(), petrovichApiServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static AuthRepository_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthRepository_Factory(cartRepositoryProvider, petrovichApiServiceProvider, preferencesHelperProvider, databaseHelperProvider, userRepositoryProvider);
  }

  /**
   * Builds the repository from instances already in hand, with no provider lookups, and get()
   * delegates here.
   */
  public static AuthRepository newInstance(CartRepository cartRepository,
      PetrovichApiService petrovichApiService, PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper, UserRepository userRepository) {
    return new AuthRepository(cartRepository, petrovichApiService, preferencesHelper, databaseHelper, userRepository);
  }
}
