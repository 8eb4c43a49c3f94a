/*
 * Binds a LinearLayout holding a title and a subtitle TextView; bind resolves the two children by
 * id and throws with the resource name of the first one missing. The same root view fills both
 * rootView and linerLayoutButtonNext. Other bindings use this class for their nested headers.
 */
package app.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout linerLayoutButtonNext;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitle;

  public TwoTextItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout linerLayoutButtonNext,
      @NonNull TextView titleView, @NonNull TextView subtitle) {
    this.rootView = root;
    this.linerLayoutButtonNext = linerLayoutButtonNext;
    this.titleView = titleView;
    this.subtitle = subtitle;
  }

  @NonNull
  public static TwoTextItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException at once.
    LinearLayout view = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks to the throw with id still set to that view; for example, a missing
    // subtitle gives a message ending in its package:id/subtitle name.
    missingId: {
      id = R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new TwoTextItemBinding(view, view, titleView, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
