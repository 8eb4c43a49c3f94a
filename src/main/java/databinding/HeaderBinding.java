/*
 * Wraps a layout whose only view is a TextView, which serves as both the root and the title field.
 * bind just casts the given view, so no lookup can fail.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/header.xml: the text view is the root.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final TextView title;

  private HeaderBinding(@NonNull TextView title) {
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return title;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    return new HeaderBinding((TextView) rootView);
  }
}
