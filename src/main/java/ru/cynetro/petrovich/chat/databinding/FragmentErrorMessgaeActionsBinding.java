/*
 * Binds fragment_error_messgae_actions: a LinearLayout root with two text views, firstText and
 * secondText. bind casts the root, and the constructor finds both children by ID once, so later
 * reads of the fields do no lookup.
 */
package ru.cynetro.petrovich.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.chat.R;

/** View binding of layout/fragment_error_messgae_actions.xml. */
public final class FragmentErrorMessgaeActionsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;

  private FragmentErrorMessgaeActionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.firstText = rootView.findViewById(R.id.firstText);
    this.secondText = rootView.findViewById(R.id.secondText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorMessgaeActionsBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root; any other type throws a ClassCastException.
    return new FragmentErrorMessgaeActionsBinding((LinearLayout) rootView);
  }
}
