/*
 * Wraps the item_dashboard_special_offer_type_one_all_promo layout: a MaterialCardView root
 * holding one required TextView, allPromoText. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind finds the text by id and fails
 * loudly if it is absent.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_special_offer_type_one_all_promo.xml. */
public final class ItemDashboardSpecialOfferTypeOneAllPromoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView allPromoText;

  /**
   * Unlike most bindings here, this constructor is public, so a caller can pair a card and a text
   * directly and skip the id lookup and cast done in bind.
   */
  public ItemDashboardSpecialOfferTypeOneAllPromoBinding(@NonNull MaterialCardView rootView, @NonNull TextView allPromoText) {
    this.rootView = rootView;
    this.allPromoText = allPromoText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeOneAllPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeOneAllPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the inflater build the root's layout params
    // from it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_special_offer_type_one_all_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSpecialOfferTypeOneAllPromoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null; only the success path
    // returns from inside it.
    missingId: {
      id = R.id.allPromoText;
      TextView allPromoText = ViewBindings.findChildViewById(rootView, id);
      if (allPromoText == null) {
        break missingId;
      }

      return new ItemDashboardSpecialOfferTypeOneAllPromoBinding((MaterialCardView) rootView, allPromoText);
    }
    // id still holds the id of the lookup that failed, so the exception names the full resource
    // name of the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
