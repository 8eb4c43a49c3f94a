/*
 * Holds the views of the voice search layout: a toolbar, a title, a voice search view, an
 * EmptyView and a ViewStub. It has no inflate, so callers inflate the layout and pass its root to
 * bind. bind checks five ids in nested ifs and throws, naming the first one not found.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalogcore.presentation.view.VoiceSearchView;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

/** View binding of layout/fragment_catalog_voice_search.xml. */
public final class FragmentCatalogVoiceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VoiceSearchView viewVoiceSearch;

  @NonNull
  public final EmptyView emptyViewMicrophonePermissionDenied;

  /**
   * A ViewStub is replaced in its parent when inflated. After that, this field no longer points
   * into the layout, and a second inflate throws IllegalStateException.
   */
  @NonNull
  public final ViewStub viewRecognitionNotAvailable;

  private FragmentCatalogVoiceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleView,
      @NonNull VoiceSearchView viewVoiceSearch, @NonNull EmptyView emptyViewMicrophonePermissionDenied,
      @NonNull ViewStub viewRecognitionNotAvailable) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.viewVoiceSearch = viewVoiceSearch;
    this.emptyViewMicrophonePermissionDenied = emptyViewMicrophonePermissionDenied;
    this.viewRecognitionNotAvailable = viewRecognitionNotAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogVoiceSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a null result leaves the missing view's id for the message.
    int id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.viewVoiceSearch;
        VoiceSearchView viewVoiceSearch = ViewBindings.findChildViewById(rootView, id);
        if (viewVoiceSearch != null) {
          id = R.id.emptyViewMicrophonePermissionDenied;
          EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
          if (emptyView != null) {
            id = R.id.viewRecognitionNotAvailable;
            // The stub is found only while it is uninflated. Binding a root whose stub was already
            // inflated fails here unless some other view carries this id.
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub != null) {
              // The cast assumes a LinearLayout root; another type throws ClassCastException.
              return new FragmentCatalogVoiceSearchBinding((LinearLayout) rootView, toolbar, titleView,
                  viewVoiceSearch, emptyView, stub);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
