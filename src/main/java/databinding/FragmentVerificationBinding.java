/*
 * Binds an SMS verification screen's toolbar, flipper, phone text, code input, timer text and
 * resend button under a LinearLayout root. bind only casts the view; the private constructor then
 * looks up each child with findViewById, one call per field, in field order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView;

/** View binding of layout/fragment_verification.xml. */
public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final StateViewFlipper flipper;
  @NonNull public final TextView textViewPhone;
  @NonNull public final InputSmsCodeView smsCodeView;
  @NonNull public final TextView textViewTimer;
  @NonNull public final MaterialButton buttonResend;

  private FragmentVerificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById's generic return type lets each assignment take its field type without an
    // explicit cast.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.flipper = rootView.findViewById(R.id.flipper);
    this.textViewPhone = rootView.findViewById(R.id.textViewPhone);
    this.smsCodeView = rootView.findViewById(R.id.smsCodeView);
    this.textViewTimer = rootView.findViewById(R.id.textViewTimer);
    this.buttonResend = rootView.findViewById(R.id.buttonResend);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // The cast runs before the constructor, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    return new FragmentVerificationBinding((LinearLayout) rootView);
  }
}
