/*
 * Fills a MediaViewerFragment with the component's view-model factory and analytics manager, plus
 * a media adapter and a previews adapter that are both created anew on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaViewerFragment;
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.media.MediaViewerAdapter;
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.preview.PreviewsViewerAdapter;

public final class MediaViewerMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public MediaViewerMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    MediaViewerFragment injectInstance = (MediaViewerFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // Both adapters use no-argument constructors, so neither depends on anything from the
    // component.
    injectInstance.viewerAdapter = new MediaViewerAdapter();
    injectInstance.previewsAdapter = new PreviewsViewerAdapter();
  }
}
