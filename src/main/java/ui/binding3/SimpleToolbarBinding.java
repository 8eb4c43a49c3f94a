/*
 * Pairs a LinearLayoutCompat root with a MaterialToolbar. Both are passed in and stored once, and
 * getRoot returns the root.
 */
package ui.binding3;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class SimpleToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The toolbar is exposed directly, so callers work with it without any lookup.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public SimpleToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
