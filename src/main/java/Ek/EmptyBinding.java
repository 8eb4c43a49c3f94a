/*
 * Wraps a bare root view with no child references, and getRoot is the only way to reach it.
 */
package Ek;

import android.view.View;

import androidx.annotation.NonNull;

public final class EmptyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  public EmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
