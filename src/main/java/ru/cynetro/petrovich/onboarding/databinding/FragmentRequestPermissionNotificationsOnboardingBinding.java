/*
 * Binds the notification-permission onboarding page: a LinearLayout root with two MaterialButtons.
 * inflate creates the layout without attaching it, attaches it if asked, and passes the root to
 * bind. bind looks up both buttons and throws if either is absent.
 */
package ru.cynetro.petrovich.onboarding.databinding;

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

/** View binding of layout/fragment_request_permission_notifications_onboarding.xml. */
public final class FragmentRequestPermissionNotificationsOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Private, so instances come only from bind, after both lookups returned non-null views.
   */
  private FragmentRequestPermissionNotificationsOnboardingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPermissionNotificationsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns this layout's root, which bind casts to
    // LinearLayout. The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_request_permission_notifications_onboarding, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPermissionNotificationsOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only after button was found. If secondButton is missing, id is R.id.secondButton
      // when the message is built.
      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new FragmentRequestPermissionNotificationsOnboardingBinding((LinearLayout) rootView, button, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
