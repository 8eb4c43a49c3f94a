/*
 * Holds the footer's button, content row and count, price and title texts. inflate attaches the
 * layout to the parent and binds against that parent. bind checks each lookup through nested ifs,
 * so only the innermost branch returns. Every other path falls through to a single throw that
 * names the last id tried.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/view_torde_tec_footer.xml, a merge layout inflated into its parent. */
public final class TordeTecFooterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  private TordeTecFooterViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout layoutContent, @NonNull TextView textCount,
      @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.layoutContent = layoutContent;
    this.textCount = textCount;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TordeTecFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent, the two-argument inflate attaches the children, which a merge layout
    // needs.
    inflater.inflate(R.layout.view_torde_tec_footer, parent);
    // The parent becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static TordeTecFooterViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still names the view that was
    // missing.
    int id = R.id.button;
    MaterialButton button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent != null) {
        id = R.id.textCount;
        TextView textCount = ViewBindings.findChildViewById(rootView, id);
        if (textCount != null) {
          id = R.id.textPrice;
          TextView textPrice = ViewBindings.findChildViewById(rootView, id);
          if (textPrice != null) {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle != null) {
              // The only return: all five lookups succeeded.
              return new TordeTecFooterViewBinding(rootView, button, layoutContent, textCount,
                  textPrice, textTitle);
            }
          }
        }
      }
    }
    // Reached when any lookup returned null. For example, a missing textCount leaves id as
    // R.id.textCount, and textPrice and textTitle are never searched.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
