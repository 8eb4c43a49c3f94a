/*
 * Dagger members injector for UnauthorizedService. It takes an AuthRepository from its provider
 * and assigns it to the service's package-private field.
 */
package ru.cynetro.petrovich.data.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.repository.AuthRepository;

public final class UnauthorizedService_MembersInjector implements MembersInjector<UnauthorizedService> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UnauthorizedService_MembersInjector(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public void injectMembers(UnauthorizedService instance) {
    // Asks the provider for an instance on every call, so whether the repository is shared depends
    // on how its binding is scoped.
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static MembersInjector<UnauthorizedService> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UnauthorizedService_MembersInjector(authRepositoryProvider);
  }

  /**
   * Static so that component code can inject a service without creating an injector instance.
   */
  public static void injectAuthRepository(
      UnauthorizedService instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
