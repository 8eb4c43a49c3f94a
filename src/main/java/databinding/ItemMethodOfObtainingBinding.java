/*
 * Binds a LinearLayout row made of a RadioButton, a title and a subtitle, all of them required.
 * bind checks them in that order and stops at the first one that is absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_method_of_obtaining.xml.
 */
public final class ItemMethodOfObtainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemMethodOfObtainingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.radio = radio;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMethodOfObtainingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the chain falls through it still holds the id
    // that failed. For example, with radio and title found but subtitle missing, id equals
    // R.id.subtitle and the message names subtitle.
    int id = R.id.radio;
    RadioButton radio = ViewBindings.findChildViewById(rootView, id);
    if (radio != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
          // The root is cast only after all three children are found.
          return new ItemMethodOfObtainingBinding((LinearLayout) rootView, radio, title, subtitle);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
