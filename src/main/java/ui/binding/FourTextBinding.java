/*
 * Binds five TextViews from the merge layout view_four_text. A merge layout has no root of its
 * own, so inflate adds its children straight into parent and then binds against parent; getRoot
 * therefore returns that parent, not a view from the layout. bind looks up all five ids under the
 * given root and throws on the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class FourTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView textViewBadgeExpert;

  public FourTextBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView footerText,
      @NonNull TextView textViewBadgeExpert) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.textViewBadgeExpert = textViewBadgeExpert;
  }

  /** Inflates layout/view_four_text.xml (a merge layout) into parent. */
  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the children to parent, which a merge layout requires. Its
    // return value is ignored because with a non-null root it is parent itself.
    inflater.inflate(R.layout.view_four_text, parent);
    return bind(parent);
  }

  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.titleText, R.id.subtitleText, R.id.valueText, R.id.footerText, R.id.textViewBadgeExpert};
    // The array is typed TextView[], so the generic findChildViewById needs no casts. The order of
    // ids fixes each constructor slot; for example, views[4] is textViewBadgeExpert.
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new FourTextBinding(rootView, views[0], views[1], views[2], views[3], views[4]);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
