/*
 * Binds the two buttons of an onboarding page under a LinearLayout root. inflate creates the
 * layout and passes it to bind. bind uses a labeled block in place of nested ifs, where a break
 * jumps past the return to the error that names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.onboarding.R;

/** View binding of layout/fragment_onboarding_third_page.xml. */
public final class FragmentOnboardingThirdPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAnotherTime;

  @NonNull
  public final MaterialButton buttonSignIn;

  private FragmentOnboardingThirdPageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonAnotherTime, @NonNull MaterialButton buttonSignIn) {
    this.rootView = rootView;
    this.buttonAnotherTime = buttonAnotherTime;
    this.buttonSignIn = buttonSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent. The
    // view is then added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_onboarding_third_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingThirdPageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of missingId skips the return, so the code after the block runs only when a
    // lookup failed. id then holds the failing id, e.g. R.id.buttonSignIn if only that button is
    // absent.
    missingId: {
      id = R.id.buttonAnotherTime;
      MaterialButton buttonAnotherTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnotherTime == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      return new FragmentOnboardingThirdPageBinding((LinearLayout) rootView, buttonAnotherTime, buttonSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
