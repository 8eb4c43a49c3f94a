/*
 * Fills a debug fragment with the component's view-model factory, analytics manager, app-info
 * repository and endpoint repository. It also builds a server adapter on an endpoint repository.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugFragment;
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugServerAdapter;

public final class DebugMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public DebugMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        DebugFragment mRFragment = (DebugFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        mRFragment.appInfoRepository = component.appInfoRepositoryProvider.get();
        mRFragment.endpointRepository = component.endpointRepositoryProvider.get();
        // The endpoint provider is queried twice here. Whether the adapter and the fragment end up
        // with the same repository depends on that provider's scoping.
        mRFragment.debugServerAdapter = new DebugServerAdapter(component.endpointRepositoryProvider.get());
    }
}
