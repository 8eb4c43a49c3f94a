package ru.cynetro.petrovich.ui.todelete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

// Behavior, скрывающий FAB при прокрутке вниз и показывающий его при прокрутке вверх
public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<View> {
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
    }

    @Override // указ на то, что элемент будет зависеть от RecyclerView
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override // указ на то, что метод будет получать данные о скроле
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Every nested scroll is accepted, horizontal ones too; onNestedScroll looks only at the
        // vertical distance.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Only distance the list actually consumed counts, so pulling past either end changes
        // nothing. Visibility flips at once, with no animation.
        if (dyConsumed > 0) { // если мы вниз проматываем
            if (child.getVisibility() == View.VISIBLE)
                child.setVisibility(View.INVISIBLE);

        } else if (dyConsumed < 0) {
            if (child.getVisibility() != View.VISIBLE)
                child.setVisibility(View.VISIBLE);
        }
    }
}
