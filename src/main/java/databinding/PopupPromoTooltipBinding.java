/*
 * Binds a LinearLayout tooltip with title, description and more-details texts. Both inflate
 * overloads create the layout and pass its root to bind. bind requires the three TextViews; if one
 * is absent, it throws a NullPointerException whose message ends with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/popup_promo_tooltip.xml. */
public final class PopupPromoTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promoTooltipTitle;

  @NonNull
  public final TextView promoTooltipDescription;

  @NonNull
  public final TextView textViewMoreDetails;

  private PopupPromoTooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView promoTooltipTitle, @NonNull TextView promoTooltipDescription, @NonNull TextView textViewMoreDetails) {
    this.rootView = rootView;
    this.promoTooltipTitle = promoTooltipTitle;
    this.promoTooltipDescription = promoTooltipDescription;
    this.textViewMoreDetails = textViewMoreDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPromoTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPromoTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false means the returned view is the popup root, not the parent. Attachment
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_promo_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPromoTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is title, description, then more details. A failure leaves id at the view that
    // was being sought, for example R.id.textViewMoreDetails when only that one is missing.
    id = R.id.promoTooltipTitle;
    TextView promoTooltipTitle = ViewBindings.findChildViewById(rootView, id);
    if (promoTooltipTitle != null) {
      id = R.id.promoTooltipDescription;
      TextView promoTooltipDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoTooltipDescription != null) {
        id = R.id.textViewMoreDetails;
        TextView textViewMoreDetails = ViewBindings.findChildViewById(rootView, id);
        if (textViewMoreDetails != null) {
          return new PopupPromoTooltipBinding((LinearLayout) rootView, promoTooltipTitle, promoTooltipDescription, textViewMoreDetails);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
