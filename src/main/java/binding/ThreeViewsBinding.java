package binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ThreeViewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Every argument is a plain View, so any order compiles. Position alone decides firstView,
   * secondView and thirdView.
   */
  public ThreeViewsBinding(@NonNull View rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull View thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
