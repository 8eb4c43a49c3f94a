/*
 * Binds the second onboarding page: a LinearLayout root with a StatefulMaterialButton and a
 * MaterialButton. Only bind is offered, so the caller must inflate the page's layout first.
 */
package ru.cynetro.petrovich.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.onboarding.R;

/** View binding of layout/fragment_onboarding_second_page.xml. */
public final class FragmentOnboardingSecondPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulMaterialButton button;

  @NonNull
  public final MaterialButton buttonAnotherCity;

  private FragmentOnboardingSecondPageBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulMaterialButton button, @NonNull MaterialButton buttonAnotherCity) {
    this.rootView = rootView;
    this.button = button;
    this.buttonAnotherCity = buttonAnotherCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up button, then buttonAnotherCity. The first one missing ends the block and id then
   * names it, so a layout lacking both reports only R.id.button.
   */
  @NonNull
  public static FragmentOnboardingSecondPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      StatefulMaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.buttonAnotherCity;
      MaterialButton buttonAnotherCity = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnotherCity == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view exception.
      return new FragmentOnboardingSecondPageBinding((LinearLayout) rootView, button, buttonAnotherCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
