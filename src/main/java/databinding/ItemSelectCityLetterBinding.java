/*
 * Wraps a layout whose root is itself the only view, a TextView. bind casts the given view once
 * for each field, so rootView and textView refer to the same object. inflate builds that view and
 * passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.eltatra.R;

/** View binding of layout/item_select_city_letter.xml. */
public final class ItemSelectCityLetterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemSelectCityLetterBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated TextView. Attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_city_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityLetterBinding bind(@NonNull View rootView) {
    return new ItemSelectCityLetterBinding((TextView) rootView, (TextView) rootView);
  }
}
