/*
 * Wraps the selected-city block, a LinearLayout, and its citySelected text view, which is found by
 * id when the binding is built. bind only casts the given view, so that view must be the block's
 * root.
 */
package ru.cynetro.petrovich.eltatra.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.eltatra.R;

/** View binding of fragment_select_city.xml's selectedCity block (the city chosen now). */
public final class LayoutSelectedCityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView citySelected;

  private LayoutSelectedCityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // This is a plain findViewById on the block's root, with no test that the view exists.
    this.citySelected = rootView.findViewById(R.id.citySelected);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedCityBinding bind(@NonNull View rootView) {
    return new LayoutSelectedCityBinding((LinearLayout) rootView);
  }
}
