/*
 * Holds the views of a voice search screen under a ConstraintLayout root: toolbar, title,
 * empty-state view, a ViewStub and a VoiceSearchView. The constructor only stores the references
 * it is given.
 */
package ui.binding;

import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.catalogcore.presentation.view.VoiceSearchView;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import androidx.viewbinding.ViewBinding;

public final class VoiceSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Once inflated, the stub removes itself from its parent, so this field then refers to a
   * detached view.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final VoiceSearchView voiceSearchView;

  /**
   * Arguments map to fields one to one; nothing is looked up or validated here.
   */
  public VoiceSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TextView titleView, @NonNull MaterialToolbar toolbar, @NonNull ViewStub stubView,
      @NonNull VoiceSearchView voiceSearchView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.stubView = stubView;
    this.voiceSearchView = voiceSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
