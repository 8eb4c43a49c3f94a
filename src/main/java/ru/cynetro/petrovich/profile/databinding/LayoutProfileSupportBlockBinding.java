/*
 * Binds the support card that both profile screens include. `bind` casts the given view to
 * MaterialCardView and the constructor looks up its phone text. The caller must therefore pass the
 * card itself, not a parent of the include.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/layout_profile_support_block.xml. */
public final class LayoutProfileSupportBlockBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView textViewSupportPhone;

  private LayoutProfileSupportBlockBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.textViewSupportPhone = rootView.findViewById(R.id.textViewSupportPhone);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSupportBlockBinding bind(@NonNull View rootView) {
    return new LayoutProfileSupportBlockBinding((MaterialCardView) rootView);
  }
}
