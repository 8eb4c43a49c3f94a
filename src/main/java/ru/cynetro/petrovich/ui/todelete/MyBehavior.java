/*
 * Attaches to an AppBarLayout in a CoordinatorLayout, and its (Context, AttributeSet) constructor
 * lets a layout name it as a behavior. It accepts a nested scroll only when the vertical axis bit
 * is set. Its pre-scroll hook leaves the consumed array unchanged, so the scrolling view keeps
 * every delta.
 */
package ru.cynetro.petrovich.ui.todelete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class MyBehavior extends CoordinatorLayout.Behavior<AppBarLayout> {
    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
    }
}
