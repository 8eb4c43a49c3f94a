/*
 * Binds the first onboarding page, a FrameLayout holding one MaterialButton. inflate builds the
 * view, and bind checks the button and wraps both.
 */
package ru.cynetro.petrovich.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.onboarding.R;

/** View binding of layout/fragment_onboarding_first_page.xml. */
public final class FragmentOnboardingFirstPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  private FragmentOnboardingFirstPageBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns this layout's root rather than the parent, while
    // the parent still shapes its layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_onboarding_first_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFirstPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // A null result means no view with R.id.button was found. The break then skips the return,
      // and the throw reports that id. A view of another class under this id throws
      // ClassCastException on assignment.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentOnboardingFirstPageBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
