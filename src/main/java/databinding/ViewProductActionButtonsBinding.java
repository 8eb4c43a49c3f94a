/*
 * Binds the product card's action area: the cart and estimate buttons, their counters, a favorite
 * animation with its background, and the stock and estimate texts. Instead of nested checks, bind
 * collects fifteen ids in one array, looks each one up under the root in order, and throws on the
 * first that is missing. The found views are then cast by array index into the constructor's
 * parameters, so the array order and the casts must stay in step.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

/**
 * Binding of layout/view_product_action_buttons.xml, a merge layout: the root is the product
 * card's action buttons view it was merged into.
 */
public final class ViewProductActionButtonsBinding implements ViewBinding {
  /**
   * Only bind creates this binding, so the root is whatever view the caller passes in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StatefulMaterialButton buttonAddToCart;

  @NonNull
  public final StatefulMaterialButton buttonAddToEstimate;

  @NonNull
  public final MaterialButton buttonAnalogs;

  @NonNull
  public final MaterialButton buttonCompare;

  @NonNull
  public final MaterialButton buttonInCart;

  @NonNull
  public final MaterialButton buttonLearnAboutProductArrival;

  @NonNull
  public final MaterialButton buttonWithIconAddToEstimate;

  @NonNull
  public final LottieAnimationView lottieAnimationFavorite;

  @NonNull
  public final ProductCartCounterView productCartCounterViewInBlock;

  @NonNull
  public final ProductCartCounterView productEstimateCounterView;

  @NonNull
  public final TextView textViewOutOfStock;

  @NonNull
  public final TextView textViewProductInEstimate;

  @NonNull
  public final TextView textViewRemains;

  @NonNull
  public final View viewBgEstimateNotEmpty;

  @NonNull
  public final View viewFavoriteBackground;

  private ViewProductActionButtonsBinding(@NonNull View rootView,
      @NonNull StatefulMaterialButton buttonAddToCart,
      @NonNull StatefulMaterialButton buttonAddToEstimate, @NonNull MaterialButton buttonAnalogs,
      @NonNull MaterialButton buttonCompare, @NonNull MaterialButton buttonInCart,
      @NonNull MaterialButton buttonLearnAboutProductArrival,
      @NonNull MaterialButton buttonWithIconAddToEstimate,
      @NonNull LottieAnimationView lottieAnimationFavorite,
      @NonNull ProductCartCounterView productCartCounterViewInBlock,
      @NonNull ProductCartCounterView productEstimateCounterView,
      @NonNull TextView textViewOutOfStock, @NonNull TextView textViewProductInEstimate,
      @NonNull TextView textViewRemains, @NonNull View viewBgEstimateNotEmpty,
      @NonNull View viewFavoriteBackground) {
    this.rootView = rootView;
    this.buttonAddToCart = buttonAddToCart;
    this.buttonAddToEstimate = buttonAddToEstimate;
    this.buttonAnalogs = buttonAnalogs;
    this.buttonCompare = buttonCompare;
    this.buttonInCart = buttonInCart;
    this.buttonLearnAboutProductArrival = buttonLearnAboutProductArrival;
    this.buttonWithIconAddToEstimate = buttonWithIconAddToEstimate;
    this.lottieAnimationFavorite = lottieAnimationFavorite;
    this.productCartCounterViewInBlock = productCartCounterViewInBlock;
    this.productEstimateCounterView = productEstimateCounterView;
    this.textViewOutOfStock = textViewOutOfStock;
    this.textViewProductInEstimate = textViewProductInEstimate;
    this.textViewRemains = textViewRemains;
    this.viewBgEstimateNotEmpty = viewBgEstimateNotEmpty;
    this.viewFavoriteBackground = viewFavoriteBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductActionButtonsBinding bind(@NonNull View rootView) {
    // Index i of this array is read back as views[i] below: 0 and 1 become StatefulMaterialButton,
    // 2 to 6 MaterialButton, 7 the Lottie view, 8 and 9 ProductCartCounterView, 10 to 12 TextView,
    // and 13 and 14 stay plain View. Inserting an id anywhere but the end shifts every later cast.
    int[] ids = {R.id.button_add_to_cart, R.id.button_add_to_estimate, R.id.button_analogs,
        R.id.button_compare, R.id.button_in_cart, R.id.button_learn_about_product_arrival,
        R.id.button_with_icon_add_to_estimate, R.id.lottie_animation_favorite,
        R.id.product_cart_counter_view_in_block, R.id.product_estimate_counter_view,
        R.id.text_view_out_of_stock, R.id.text_view_product_in_estimate, R.id.text_view_remains,
        R.id.view_bg_estimate_not_empty, R.id.view_favorite_background};
    // Holds each found view at the same index as its id. It is read only after the loop has filled
    // every slot.
    View[] views = new View[ids.length];
    // The loop stops at the first null. If button_compare is missing, i is 3: the earlier views
    // have been found, the later ones are never searched, and the message names button_compare.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Every slot is non-null here, since the loop throws otherwise. A view of the wrong class for
    // its slot would fail with ClassCastException at these casts.
    return new ViewProductActionButtonsBinding(rootView, (StatefulMaterialButton) views[0],
        (StatefulMaterialButton) views[1], (MaterialButton) views[2], (MaterialButton) views[3],
        (MaterialButton) views[4], (MaterialButton) views[5], (MaterialButton) views[6],
        (LottieAnimationView) views[7], (ProductCartCounterView) views[8],
        (ProductCartCounterView) views[9], (TextView) views[10], (TextView) views[11],
        (TextView) views[12], views[13], views[14]);
  }
}
