/*
 * Binds the promo header item: a LinearLayout root holding a banner card with its image, a
 * validity text, a badges list, title and description texts, a steps list and a link text. bind
 * looks up eight children in layout order and builds the binding only when every one is found;
 * otherwise it throws naming the first missing id. The root is exposed twice, as getRoot and as
 * layoutPromo.
 */
package ru.cynetro.petrovich.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/item_promo_header.xml. */
public final class ItemPromoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes the root for both, with no lookup of its own, so
   * changes through either reference reach one view.
   */
  @NonNull
  public final LinearLayout layoutPromo;

  @NonNull
  public final MaterialCardView layoutPromoBanner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView textViewPromoValidity;

  @NonNull
  public final RecyclerView recyclerViewBadges;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final RecyclerView recyclerViewPromoSteps;

  @NonNull
  public final TextView textViewDescLink;

  private ItemPromoHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPromo, @NonNull MaterialCardView layoutPromoBanner, @NonNull ImageView bannerImage, @NonNull TextView textViewPromoValidity, @NonNull RecyclerView recyclerViewBadges, @NonNull TextView textViewTitle, @NonNull TextView textViewDescription, @NonNull RecyclerView recyclerViewPromoSteps, @NonNull TextView textViewDescLink) {
    this.rootView = rootView;
    this.layoutPromo = layoutPromo;
    this.layoutPromoBanner = layoutPromoBanner;
    this.bannerImage = bannerImage;
    this.textViewPromoValidity = textViewPromoValidity;
    this.recyclerViewBadges = recyclerViewBadges;
    this.textViewTitle = textViewTitle;
    this.textViewDescription = textViewDescription;
    this.recyclerViewPromoSteps = recyclerViewPromoSteps;
    this.textViewDescLink = textViewDescLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding happens below, so the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_promo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported when several are missing. With both
    // bannerImage and textViewTitle absent, the break comes at bannerImage and the message names
    // it.
    missingId: {
      // layoutPromo has no lookup among these; it is the root passed in.
      id = R.id.layoutPromoBanner;
      MaterialCardView layoutPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoBanner == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.textViewPromoValidity;
      TextView textViewPromoValidity = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoValidity == null) {
        break missingId;
      }

      id = R.id.recyclerViewBadges;
      RecyclerView recyclerViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBadges == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.recyclerViewPromoSteps;
      RecyclerView recyclerViewPromoSteps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromoSteps == null) {
        break missingId;
      }

      id = R.id.textViewDescLink;
      TextView textViewDescLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescLink == null) {
        break missingId;
      }

      // The first two arguments are the same cast root, filling rootView and layoutPromo; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ItemPromoHeaderBinding((LinearLayout) rootView, (LinearLayout) rootView, layoutPromoBanner, bannerImage, textViewPromoValidity, recyclerViewBadges, textViewTitle, textViewDescription, recyclerViewPromoSteps, textViewDescLink);
    }
    // Reached only through a break; id then holds the first child not found, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
