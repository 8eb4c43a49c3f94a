/*
 * Builds an EstimatesRepositoryImpl from ten dependencies wherever a javax.inject.Provider is
 * expected. Five of them arrive as providers through the constructor. The other five are fixed to
 * the INSTANCE held in each factory's InstanceHolder. Nothing is resolved until get(), which asks
 * every provider for a value and passes the results straight into the repository constructor, so
 * each get() call yields a new repository object.
 */
package estimates.di;

import app.estimate.api.EstimateApi;

import app.providers.primary.AppendProductsToEstimateDataMapper;
import app.providers.primary.EstimateItemIdWithQtyMapper;
import providers.EstimateItemIdWithQtyMapperFactory;
import app.providers.primary.EstimateItemMapperHolder;
import app.providers.primary.EstimateMapper;
import providers.EstimateMapperFactory;
import app.providers.primary.EstimateStageOrItemMapper;
import app.providers.primary.ProductIdWithQtyMapper;
import providers.EstimatesFormatterFactory;
import app.providers.primary.FlatEstimateMapper;
import providers.EstimatesRemoteApiFactory;
import app.providers.primary.ShortEstimateMapper;
import providers.EstimatesTrackerFactory;
import app.providers.primary.ListedEstimateMapperHolder;

import javax.inject.Provider;




import ru.cynetro.petrovich.estimatescore.data.repository.EstimatesRepositoryImpl;

/**
 * Implements the raw Provider type, so get() is declared to return Object and callers cast the
 * result to the repository type they expect.
 */
public final class EstimatesRepositoryFactory implements Provider {
  /**
   * Supplies the EstimateApi value, which is the first argument handed to the repository.
   */
  public final javax.inject.Provider<EstimateApi> localDataSourceProvider;

  public final javax.inject.Provider<FlatEstimateMapper> remoteDataSourceProvider;

  public final javax.inject.Provider<EstimateMapper> cacheProvider;

  public final javax.inject.Provider<ProductIdWithQtyMapper> mapperProvider;

  public final javax.inject.Provider<ShortEstimateMapper> settingsProvider;

  public final javax.inject.Provider<ListedEstimateMapperHolder> phoneProvider;

  public final javax.inject.Provider<EstimateItemMapperHolder> dispatcherProvider;

  public final javax.inject.Provider<EstimateStageOrItemMapper> loyaltyProvider;

  public final javax.inject.Provider<EstimateItemIdWithQtyMapper> coroutineScopeProvider;

  public final javax.inject.Provider<AppendProductsToEstimateDataMapper> profileProvider;

  /**
   * The parameters are raw Provider types assigned to typed fields without a check, so a provider
   * of the wrong type is not caught here. The cast happens when get() passes that provider's value
   * to the repository constructor, and it fails there with ClassCastException.
   */
  public EstimatesRepositoryFactory(javax.inject.Provider localDataSourceProvider, javax.inject.Provider phoneProvider,
      javax.inject.Provider dispatcherProvider, javax.inject.Provider loyaltyProvider, javax.inject.Provider profileProvider) {
    // Dependencies without inputs come from shared factory instances.
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = EstimatesRemoteApiFactory.InstanceHolder.INSTANCE;
    this.cacheProvider = EstimateMapperFactory.InstanceHolder.INSTANCE;
    this.mapperProvider = EstimatesFormatterFactory.InstanceHolder.INSTANCE;
    this.settingsProvider = EstimatesTrackerFactory.InstanceHolder.INSTANCE;
    this.phoneProvider = phoneProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.coroutineScopeProvider = EstimateItemIdWithQtyMapperFactory.InstanceHolder.INSTANCE;
    this.profileProvider = profileProvider;
  }

  @Override
  public final Object get() {
    // Arguments are positional and evaluated left to right, so the providers are queried in this
    // order, and that order must match the repository constructor's parameters. An exception from
    // any provider stops construction before the later providers are called.
    return new EstimatesRepositoryImpl(localDataSourceProvider.get(), remoteDataSourceProvider.get(), cacheProvider.get(), mapperProvider.get(), settingsProvider.get(), phoneProvider.get(), dispatcherProvider.get(), loyaltyProvider.get(), coroutineScopeProvider.get(), profileProvider.get());
  }
}
