/*
 * Gives typed access to a support-services layout whose root is a LinearLayout holding five
 * labels. bind casts the view it is given, and the private constructor looks each label up by id
 * once, so callers read the fields instead of searching the view tree again.
 */
package ru.cynetro.petrovich.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.chat.R;

/** View binding of layout/fragment_support_services.xml. */
public final class FragmentSupportServicesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView firstLabel;
  @NonNull public final TextView secondLabel;
  @NonNull public final TextView thirdLabel;
  @NonNull public final TextView fourthLabel;
  @NonNull public final TextView fifthLabel;

  private FragmentSupportServicesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and all its descendants, and the first view with a matching
    // id fills the field.
    this.firstLabel = rootView.findViewById(R.id.firstLabel);
    this.secondLabel = rootView.findViewById(R.id.secondLabel);
    this.thirdLabel = rootView.findViewById(R.id.thirdLabel);
    this.fourthLabel = rootView.findViewById(R.id.fourthLabel);
    this.fifthLabel = rootView.findViewById(R.id.fifthLabel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportServicesBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view passed in is not a LinearLayout.
    return new FragmentSupportServicesBinding((LinearLayout) rootView);
  }
}
