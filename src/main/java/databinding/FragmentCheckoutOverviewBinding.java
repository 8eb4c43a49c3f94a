/*
 * Binds the checkout overview screen: a toolbar, a state flipper, a list, a confirm button and a
 * plain view, all found under a FrameLayout root. bind searches them in that order with nested
 * null checks and builds the binding only when all five exist. Otherwise the last id tried is
 * reported in a NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/fragment_checkout_overview.xml.
 */
public final class FragmentCheckoutOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StatefulMaterialButton buttonConfirmOrder;

  @NonNull
  public final View viewDisabled;

  private FragmentCheckoutOverviewBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull StateViewFlipper stateFlipper, @NonNull RecyclerView list, @NonNull StatefulMaterialButton buttonConfirmOrder, @NonNull View viewDisabled) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stateFlipper = stateFlipper;
    this.list = list;
    this.buttonConfirmOrder = buttonConfirmOrder;
    this.viewDisabled = viewDisabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutOverviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the id that was
    // not found. For example, a missing list leaves id at R.id.list.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.stateFlipper;
      StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper != null) {
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
          id = R.id.buttonConfirmOrder;
          StatefulMaterialButton buttonConfirmOrder = ViewBindings.findChildViewById(rootView, id);
          if (buttonConfirmOrder != null) {
            id = R.id.viewDisabled;
            View viewDisabled = ViewBindings.findChildViewById(rootView, id);
            if (viewDisabled != null) {
              // The root is cast only after all five children are found. A layout with a wrong
              // root type but missing children therefore reports the missing id, not a
              // ClassCastException.
              return new FragmentCheckoutOverviewBinding((FrameLayout) rootView, toolbar, stateFlipper, list, buttonConfirmOrder, viewDisabled);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
