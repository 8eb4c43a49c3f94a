/*
 * Binds the totals block of the checkout overview: a notice, the product count and price, delivery
 * and services layouts with their titles and prices, and the total price, all under a LinearLayout
 * root. bind walks ten ids in a fixed order, nesting each lookup inside the success of the
 * previous one. It builds the binding only when all ten are found. If any lookup returns null,
 * control falls out of the nesting to a single throw that names the id in hand. The constructor
 * takes the views in the same order as bind's lookups.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_checkout_overview_total.xml.
 */
public final class ItemCheckoutOverviewTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewNoticeNotCalculateTotalPrice;

  @NonNull
  public final TextView textViewProductsCountAndWeight;

  @NonNull
  public final TextView textViewProductsPrice;

  /**
   * linerLayoutDelivery and linerLayoutServices are typed LinearLayout, so the layout must use
   * that class for both ids. Otherwise the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout linerLayoutDelivery;

  @NonNull
  public final TextView textViewDeliveryTitle;

  @NonNull
  public final TextView textViewDeliveryPrice;

  @NonNull
  public final LinearLayout linerLayoutServices;

  @NonNull
  public final TextView textViewServicesTitle;

  @NonNull
  public final TextView textViewServicesPrice;

  @NonNull
  public final TextView textViewTotalPrice;

  /**
   * Eleven arguments are passed by position, and several share the TextView type. Swapping two of
   * them in a call would compile and bind the wrong views to fields.
   */
  private ItemCheckoutOverviewTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewNoticeNotCalculateTotalPrice, @NonNull TextView textViewProductsCountAndWeight, @NonNull TextView textViewProductsPrice, @NonNull LinearLayout linerLayoutDelivery, @NonNull TextView textViewDeliveryTitle, @NonNull TextView textViewDeliveryPrice, @NonNull LinearLayout linerLayoutServices, @NonNull TextView textViewServicesTitle, @NonNull TextView textViewServicesPrice, @NonNull TextView textViewTotalPrice) {
    this.rootView = rootView;
    this.textViewNoticeNotCalculateTotalPrice = textViewNoticeNotCalculateTotalPrice;
    this.textViewProductsCountAndWeight = textViewProductsCountAndWeight;
    this.textViewProductsPrice = textViewProductsPrice;
    this.linerLayoutDelivery = linerLayoutDelivery;
    this.textViewDeliveryTitle = textViewDeliveryTitle;
    this.textViewDeliveryPrice = textViewDeliveryPrice;
    this.linerLayoutServices = linerLayoutServices;
    this.textViewServicesTitle = textViewServicesTitle;
    this.textViewServicesPrice = textViewServicesPrice;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOverviewTotalBinding bind(@NonNull View rootView) {
    // The search order sets which view is reported when more than one is absent. For instance, if
    // both the delivery price and the total price are missing, the throw names
    // R.id.textViewDeliveryPrice, because the total is never searched.
    int id = R.id.textViewNoticeNotCalculateTotalPrice;
    TextView textViewNoticeNotCalculateTotalPrice = ViewBindings.findChildViewById(rootView, id);
    if (textViewNoticeNotCalculateTotalPrice != null) {
      id = R.id.textViewProductsCountAndWeight;
      TextView textViewProductsCountAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductsCountAndWeight != null) {
        id = R.id.textViewProductsPrice;
        TextView textViewProductsPrice = ViewBindings.findChildViewById(rootView, id);
        if (textViewProductsPrice != null) {
          id = R.id.linerLayoutDelivery;
          LinearLayout linerLayoutDelivery = ViewBindings.findChildViewById(rootView, id);
          if (linerLayoutDelivery != null) {
            id = R.id.textViewDeliveryTitle;
            TextView textViewDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeliveryTitle != null) {
              id = R.id.textViewDeliveryPrice;
              TextView textViewDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
              if (textViewDeliveryPrice != null) {
                id = R.id.linerLayoutServices;
                LinearLayout linerLayoutServices = ViewBindings.findChildViewById(rootView, id);
                if (linerLayoutServices != null) {
                  id = R.id.textViewServicesTitle;
                  TextView textViewServicesTitle = ViewBindings.findChildViewById(rootView, id);
                  if (textViewServicesTitle != null) {
                    id = R.id.textViewServicesPrice;
                    TextView textViewServicesPrice = ViewBindings.findChildViewById(rootView, id);
                    if (textViewServicesPrice != null) {
                      id = R.id.textViewTotalPrice;
                      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
                      if (textViewTotalPrice != null) {
                        // The root is cast to LinearLayout only here, after all ten children were
                        // found. A root of another type therefore throws ClassCastException at
                        // this point rather than at the start.
                        return new ItemCheckoutOverviewTotalBinding((LinearLayout) rootView, textViewNoticeNotCalculateTotalPrice, textViewProductsCountAndWeight, textViewProductsPrice, linerLayoutDelivery, textViewDeliveryTitle, textViewDeliveryPrice, linerLayoutServices, textViewServicesTitle, textViewServicesPrice, textViewTotalPrice);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; getResourceName turns the int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
