/*
 * Binds a CoordinatorLayout screen with a toolbar, two SelectLoyaltyView options and two buttons,
 * one a MaterialButton and one a StatefulMaterialButton. bind looks up each child by id under the
 * root and passes the results by position to the constructor, which stores them. getRoot returns
 * the root.
 */
package ui.binding3;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.loyalty.presentation.choose.SelectLoyaltyView;

public final class LoyaltySelectionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final SelectLoyaltyView firstLoyaltyView;

  @NonNull
  public final SelectLoyaltyView secondLoyaltyView;

  @NonNull
  public final StatefulMaterialButton continueButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public LoyaltySelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull SelectLoyaltyView firstLoyaltyView,
      @NonNull SelectLoyaltyView secondLoyaltyView,
      @NonNull StatefulMaterialButton continueButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.firstLoyaltyView = firstLoyaltyView;
    this.secondLoyaltyView = secondLoyaltyView;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltySelectionBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so each result is cast to the constructor parameter at its
    // position. A view of another type under one of these ids throws ClassCastException. The two
    // SelectLoyaltyView arguments share a type, so only their position decides which becomes first
    // and which becomes second. The ids come from the R class imported in this file.
    return new LoyaltySelectionBinding((CoordinatorLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.nextButton),
        ViewBindings.findChildViewById(rootView, R.id.firstLoyaltyView),
        ViewBindings.findChildViewById(rootView, R.id.secondLoyaltyView),
        ViewBindings.findChildViewById(rootView, R.id.continueButton),
        ViewBindings.findChildViewById(rootView, R.id.toolbar));
  }
}
