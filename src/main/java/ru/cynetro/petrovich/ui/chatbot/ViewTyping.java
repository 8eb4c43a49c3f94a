/*
 * Shows a typing indicator of three dots inflated from a layout. Attaching to a window starts an
 * endlessly restarting animator running from 1.0 to 2.2 over 600 ms. On each frame, animateDots
 * splits that range into 0.3-wide windows, so each dot swells and tints in turn, then shrinks back
 * and loses the tint. Detaching cancels the animator and drops its listeners, and the next attach
 * builds a new one.
 */
package ru.cynetro.petrovich.ui.chatbot;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ru.cynetro.petrovich.R;

public class ViewTyping extends FrameLayout {
    View firstCircle;
    View secondCircle;
    View thirdCircle;
    /**
     * Recreated on every attach; null until the first attach.
     */
    ValueAnimator animator;
    int dotColor;

    public ViewTyping(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_typing, this);

        firstCircle = findViewById(R.id.circle1);
        secondCircle = findViewById(R.id.circle2);
        thirdCircle = findViewById(R.id.circle3);

        dotColor = ContextCompat.getColor(getContext(), R.color.sunflower);
    }

    /**
     * The first dot grows from 1.0 to 1.3 with Y stretched by 1.2 and is tinted, then shrinks as
     * 2.6 minus the value and loses the tint. The second and third dots follow the same pattern
     * shifted by 0.3 and 0.6. At 1.45 the first dot scales to 1.15, and the second dot to 1.38 in
     * X and 1.15 in Y.
     */
    private void animateDots(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();

        // Outside its two windows a dot is left untouched and keeps its last scale, close to 1.0
        // by the end of its shrink window.
        if (animatedValue < 1.3) {
            firstCircle.setScaleX(animatedValue);
            firstCircle.setScaleY(animatedValue * 1.2f);
            firstCircle.getBackground().setColorFilter(dotColor, PorterDuff.Mode.SRC_ATOP);
        } else if (animatedValue >= 1.3 && animatedValue < 1.6) {
            float sc = 1.3f - animatedValue + 1.3f;
            firstCircle.setScaleX(sc);
            firstCircle.setScaleY(sc);
            firstCircle.getBackground().setColorFilter(null);
        }

        if (animatedValue >= 1.3 && animatedValue < 1.6) {
            secondCircle.setScaleX((animatedValue - 0.3f) * 1.2f);
            secondCircle.setScaleY(animatedValue - 0.3f);
            secondCircle.getBackground().setColorFilter(dotColor, PorterDuff.Mode.SRC_ATOP);
        } else if (animatedValue >= 1.6 && animatedValue < 1.9) {
            float sc = 1.6f - animatedValue + 1.3f;
            secondCircle.setScaleX(sc);
            secondCircle.setScaleY(sc);
            secondCircle.getBackground().setColorFilter(null);
        }

        if (animatedValue >= 1.6 && animatedValue < 1.9) {
            thirdCircle.setScaleX(animatedValue - 0.6f);
            thirdCircle.setScaleY((animatedValue - 0.6f) * 1.2f);
            thirdCircle.getBackground().setColorFilter(dotColor, PorterDuff.Mode.SRC_ATOP);
        } else if (animatedValue >= 1.9 && animatedValue < 2.2) {
            float sc = 1.9f - animatedValue + 1.3f;
            thirdCircle.setScaleX(sc);
            thirdCircle.setScaleY(sc);
            thirdCircle.getBackground().setColorFilter(null);
        }
    }

    private void startAnimation() {
        // Each 0.3 step of the range takes 150 ms of the 600 ms cycle.
        animator = ValueAnimator.ofFloat(1f, 2.2f);
        animator.setDuration(600);
        animator.addUpdateListener(this::animateDots);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    private void stopAnimation() {
        // The null check covers a detach that happens before any attach.
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
