/*
 * Holds the views of the product card's cart footer, handed in already found. There is no inflate
 * or bind. Callers look each view up themselves and pass all fourteen to the public constructor,
 * which stores them unchanged. getRoot then returns whatever root the caller gave.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

/**
 * Views of layout/product_cart_footer.xml, looked up by the product card's cart footer that the
 * layout was inflated into; the root is that footer.
 */
public final class ProductCartFooterBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. The binding never checks that the other views sit under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StatefulMaterialButton buttonAddToCart;

  @NonNull
  public final MaterialButton buttonHasAnalogues;

  @NonNull
  public final MaterialButton buttonLearnAboutProductArrival;

  @NonNull
  public final MaterialButton buttonLearnAboutProductArrivalSecondary;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupHasAnaloguesMode;

  @NonNull
  public final Group groupOutOfStock;

  @NonNull
  public final Group groupPriceSecond;

  @NonNull
  public final ProductCartCounterView productCartCounterViewInFooter;

  @NonNull
  public final TextView textViewOutOfStock;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceSecond;

  @NonNull
  public final TextView textViewPriceTitle;

  public ProductCartFooterBinding(@NonNull View rootView,
      @NonNull StatefulMaterialButton buttonAddToCart, @NonNull MaterialButton buttonHasAnalogues,
      @NonNull MaterialButton buttonLearnAboutProductArrival,
      @NonNull MaterialButton buttonLearnAboutProductArrivalSecondary,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupHasAnaloguesMode,
      @NonNull Group groupOutOfStock, @NonNull Group groupPriceSecond,
      @NonNull ProductCartCounterView productCartCounterViewInFooter,
      @NonNull TextView textViewOutOfStock, @NonNull TextView textViewPrice,
      @NonNull TextView textViewPriceSecond, @NonNull TextView textViewPriceTitle) {
    this.rootView = rootView;
    this.buttonAddToCart = buttonAddToCart;
    this.buttonHasAnalogues = buttonHasAnalogues;
    this.buttonLearnAboutProductArrival = buttonLearnAboutProductArrival;
    this.buttonLearnAboutProductArrivalSecondary = buttonLearnAboutProductArrivalSecondary;
    this.contentLayout = contentLayout;
    this.groupHasAnaloguesMode = groupHasAnaloguesMode;
    this.groupOutOfStock = groupOutOfStock;
    this.groupPriceSecond = groupPriceSecond;
    this.productCartCounterViewInFooter = productCartCounterViewInFooter;
    this.textViewOutOfStock = textViewOutOfStock;
    this.textViewPrice = textViewPrice;
    this.textViewPriceSecond = textViewPriceSecond;
    this.textViewPriceTitle = textViewPriceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
