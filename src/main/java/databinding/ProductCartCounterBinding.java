/*
 * Holds typed references to the cart counter's decrement and increment buttons, its progress bar
 * and its amount text. Because the layout is a merge layout, inflate adds its children straight
 * into the given parent and then binds against that parent, so the parent becomes the root. bind
 * looks up each view by id among the root's children and fails on the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.cartcore.R;

/**
 * Binding of layout/product_cart_counter.xml, a merge layout: the root is the counter view it was
 * merged into.
 */
public final class ProductCartCounterBinding implements ViewBinding {
  /**
   * The view the counter was merged into, returned by getRoot; it is not a view declared in the
   * layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonProductItemDec;

  @NonNull
  public final MaterialButton buttonProductItemInc;

  @NonNull
  public final ProgressBar progressBarProductItemProgress;

  @NonNull
  public final TextView textViewProductItemAmount;

  private ProductCartCounterBinding(@NonNull View rootView,
      @NonNull MaterialButton buttonProductItemDec, @NonNull MaterialButton buttonProductItemInc,
      @NonNull ProgressBar progressBarProductItemProgress,
      @NonNull TextView textViewProductItemAmount) {
    this.rootView = rootView;
    this.buttonProductItemDec = buttonProductItemDec;
    this.buttonProductItemInc = buttonProductItemInc;
    this.progressBarProductItemProgress = progressBarProductItemProgress;
    this.textViewProductItemAmount = textViewProductItemAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCartCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge root needs a parent and attaches its children to it at once, so the return value is
    // not kept and the parent is bound instead.
    inflater.inflate(R.layout.product_cart_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductCartCounterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it names the view that was not found: if
    // the decrement button exists but the increment button does not, the message carries the full
    // resource name of buttonProductItemInc.
    int id = R.id.buttonProductItemDec;
    MaterialButton buttonProductItemDec = ViewBindings.findChildViewById(rootView, id);
    if (buttonProductItemDec != null) {
      id = R.id.buttonProductItemInc;
      MaterialButton buttonProductItemInc = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductItemInc != null) {
        id = R.id.progressBarProductItemProgress;
        ProgressBar progressBarProductItemProgress = ViewBindings.findChildViewById(rootView, id);
        if (progressBarProductItemProgress != null) {
          id = R.id.textViewProductItemAmount;
          TextView textViewProductItemAmount = ViewBindings.findChildViewById(rootView, id);
          if (textViewProductItemAmount != null) {
            return new ProductCartCounterBinding(rootView, buttonProductItemDec,
                buttonProductItemInc, progressBarProductItemProgress, textViewProductItemAmount);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
