/*
 * Keeps eight ViewStub placeholders and a root view, so callers can inflate each stub on demand.
 */
package ui.binding3;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StubsBinding implements ViewBinding {
  /**
   * Unlike the stubs, this field is private, so the root is reached only through getRoot, which
   * returns the view given to the constructor.
   */
  @NonNull
  private final View rootView;

  /**
   * A ViewStub can be inflated only once, because inflate removes the stub from its parent. After
   * that, these references point to detached stubs, and the inflated view must be taken from the
   * value inflate returns.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ViewStub fourthStub;

  @NonNull
  public final ViewStub fifthStub;

  @NonNull
  public final ViewStub sixthStub;

  @NonNull
  public final ViewStub seventhStub;

  @NonNull
  public final ViewStub eighthStub;

  // The root view is accepted but not kept.
  public StubsBinding(@NonNull View rootView, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub, @NonNull ViewStub fourthStub,
      @NonNull ViewStub fifthStub, @NonNull ViewStub sixthStub, @NonNull ViewStub seventhStub,
      @NonNull ViewStub eighthStub) {
    this.rootView = rootView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
    this.fifthStub = fifthStub;
    this.sixthStub = sixthStub;
    this.seventhStub = seventhStub;
    this.eighthStub = eighthStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
