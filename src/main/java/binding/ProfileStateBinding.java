/*
 * Wraps a layout whose only view is a StateViewFlipper, so the root and stateView are the same
 * object and there is nothing to look up.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/profile_state.xml: the profile's loyalty card block in its state view. */
public final class ProfileStateBinding implements ViewBinding {
  @NonNull private final StateViewFlipper rootView;
  @NonNull public final StateViewFlipper stateView;

  private ProfileStateBinding(@NonNull StateViewFlipper rootView, @NonNull StateViewFlipper stateView) {
    this.rootView = rootView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public StateViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStateBinding bind(@NonNull View rootView) {
    // The root is cast once for both fields, and a root of any other type throws
    // ClassCastException.
    return new ProfileStateBinding((StateViewFlipper) rootView, (StateViewFlipper) rootView);
  }
}
