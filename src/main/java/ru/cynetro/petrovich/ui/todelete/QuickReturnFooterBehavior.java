/*
 * Slides a view down by its own height once a downward vertical scroll has added up to more than
 * that height, and slides it back as soon as the scroll turns upward. onNestedPreScroll keeps a
 * running scroll total, resets it on each change of direction and then picks hide or show. The two
 * animation methods share the isHiding and isShowing flags. A cancelled animation of one kind
 * starts the other, so turning the scroll around mid-animation reverses the view. No scroll
 * distance is consumed.
 */
package ru.cynetro.petrovich.ui.todelete;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * One interpolator instance serves both slide animations of every instance of this behavior.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Sum of dy since the last change of direction: positive while scrolling down, negative while
     * scrolling up.
     */
    private int scrollOffset;
    /**
     * Each flag is true while its animation runs, so repeated scroll events do not restart it.
     */
    private boolean isHiding;
    private boolean isShowing;

    public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // On a reversal the running animation is cancelled and the total restarts from zero, and
        // cancelling a hide makes its listener start show. Example: with a height of 56, dy 30
        // then 30 gives 60, which is over 56 and hides; a later dy of -5 resets the total to 0 and
        // then makes it -5.
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            child.animate().cancel();
            scrollOffset = 0;
        }

        scrollOffset += dy;

        // Hiding needs the total to pass the full height, while showing needs only a negative
        // total and a view that is already GONE, meaning a hide has finished.
        if (scrollOffset > child.getHeight() && child.getVisibility() == View.VISIBLE && !isHiding) {
            hide(child);
        } else if (scrollOffset < 0 && child.getVisibility() == View.GONE && !isShowing) {
            show(child);
        }
    }

    private void hide(final View view) {
        isHiding = true;
        ViewPropertyAnimator animator = view.animate()
                .translationY(view.getHeight())
                .setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isHiding = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isHiding = false;
                if (!isShowing) {
                    show(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    private void show(final View view) {
        isShowing = true;
        ViewPropertyAnimator animator = view.animate()
                .translationY(0)
                .setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // VISIBLE is set when the slide starts, so the view can be seen moving back to 0.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isShowing = false;
                if (!isHiding) {
                    hide(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
