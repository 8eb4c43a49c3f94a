package ru.cynetro.petrovich.ui.start.intro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** The intro's pages fade as they slide: a page half way out is half seen. */
public class IntroPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(Math.abs(position) >= 1 ? 0f : 1f - Math.abs(position));
    }
}
