/*
 * Equips the customer photos viewer with the component's view-model factory and analytics manager,
 * a new media adapter, a review binder and a text helper, the last two built from the app context.
 */
package app.injection;

import app.catalog.ui.ReviewViewBinder;
import dagger.android.AndroidInjector;
import app.format.DateFormatters;
import app.catalog.product.RatingBinder;
import ru.cynetro.petrovich.catalog.presentation.customerphotosviewer.CustomerPhotosViewerFragment;
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.media.MediaViewerAdapter;
import ru.cynetro.petrovich.commonui.managers.TextHelper;

public final class CustomerPhotosViewerFragmentMembersInjector
        implements AndroidInjector<CustomerPhotosViewerFragment> {

    public final AppComponentImpl component;

    public CustomerPhotosViewerFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(CustomerPhotosViewerFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Each fragment gets its own MediaViewerAdapter.
        instance.viewerAdapter = new MediaViewerAdapter();
        // This TextHelper is separate from the one set on textHelper below, so two instances exist
        // per injection.
        instance.reviewHelper = new ReviewViewBinder(RatingBinder.INSTANCE, new DateFormatters(), new TextHelper(component.getAppContext()));
        instance.textHelper = new TextHelper(component.getAppContext());
    }
}
