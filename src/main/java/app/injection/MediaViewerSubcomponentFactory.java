/*
 * Accepts a non-null MediaViewerFragment and returns a new MediaViewerMembersInjector bound to
 * this factory's app component. The fragment is checked but not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaViewerFragment;

public final class MediaViewerSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public MediaViewerSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    MediaViewerFragment fragment = (MediaViewerFragment) instance;
    // A null fragment throws NullPointerException here.
    Objects.requireNonNull(fragment);
    return new MediaViewerMembersInjector(component);
  }
}
