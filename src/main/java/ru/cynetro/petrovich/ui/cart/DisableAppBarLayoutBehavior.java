package ru.cynetro.petrovich.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Class provides option to lock/unlock AppbarLayout scrolling state
 */
public class DisableAppBarLayoutBehavior extends AppBarLayout.Behavior {

  /**
   * Starts false, so the app bar ignores nested scrolls until setDraggable(true) is called.
   */
  private boolean draggable;

  /**
   * The two-argument constructor lets the behavior be declared from a layout attribute.
   */
  public DisableAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public DisableAppBarLayoutBehavior() {
    super();
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
    // Refusing the start keeps the app bar from collapsing or expanding with the scrolling child;
    // super is not consulted while locked. The coordinator calls only this typed overload.
    return draggable && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
  }

  public void setDraggable(boolean draggable) {
    this.draggable = draggable;
  }

  public boolean getDraggable() {
    return this.draggable;
  }

}
