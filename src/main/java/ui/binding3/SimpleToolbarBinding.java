package ui.binding3;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;

import p1.a_2;

/**
 * Holds only the root layout and its toolbar, both as final fields.
 */
public final class SimpleToolbarBinding implements a_2 {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  public SimpleToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }
}
