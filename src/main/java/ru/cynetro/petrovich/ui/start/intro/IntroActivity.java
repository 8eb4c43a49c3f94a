/*
 * Runs the intro pager. A ViewPager shows pages from the injected adapter, and a separate text
 * view shows the current page's text and is animated in. Page selections and the skip, forward and
 * back taps go to the presenter. The presenter answers through the view methods here to set the
 * text, pulse it, show or hide the back button, turn pages or open login. The presenter is
 * attached in onCreate before any listener is registered and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.start.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity;

public class IntroActivity extends BaseActivity implements IntroView {
    @BindView(R.id.buttonSkip)
    Button buttonSkip;

    @BindView(R.id.buttonForward)
    ImageButton buttonForward;

    @BindView(R.id.buttonBack)
    ImageButton buttonBack;

    @BindView(R.id.imageViewPetrovichLogo)
    ImageView imageViewPetrovichLogo;

    @BindView(R.id.textViewPageText)
    TextView textViewPageText;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Inject
    IntroPagerAdapter pagerAdapter;
    @Inject
    IntroPresenter presenter;

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.translation_from_bottom_to_top, R.anim.translation_from_top_to_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        presenter.attachView(this);

        // The true argument asks the pager to draw pages from last to first while the transformer
        // runs.
        viewPager.setPageTransformer(true, new IntroPageTransformer());
        viewPager.setAdapter(pagerAdapter);

        // slide the page text in from the left once it has been measured
        textViewPageText.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // This runs after layout and before the first frame, so getX already holds
                        // the laid-out position, which is kept as the target. The view then starts
                        // one width further left: at x 40 with width 300 it starts at -260 and
                        // animates back to 40.
                        textViewPageText.setAlpha(0);
                        float finalX = textViewPageText.getX();
                        textViewPageText.setX(textViewPageText.getX() - textViewPageText.getMeasuredWidth());

                        textViewPageText.animate()
                                .alpha(1)
                                .x(finalX)
                                .setInterpolator(new AccelerateInterpolator(0.8f))
                                .setDuration(600)
                                .setStartDelay(100)
                                .start();

                        // Removing the listener limits the slide to the first draw. Returning
                        // false cancels this draw pass, so the text never appears at its final
                        // spot before moving.
                        textViewPageText.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });

        // Same duration, delay and interpolator as the text, so the logo fades in together with
        // it.
        imageViewPetrovichLogo.setAlpha(0f);
        imageViewPetrovichLogo.animate()
                .alpha(1f)
                .setInterpolator(new AccelerateInterpolator(0.8f))
                .setDuration(600)
                .setStartDelay(100)
                .start();

        // The listener below is added afterwards and reports only later selections, so page 0 is
        // reported by hand here, with false where user selections pass true.
        presenter.onPageChanged(0, pagerAdapter.getPageText(0), false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                presenter.onPageChanged(position, pagerAdapter.getPageText(position), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        buttonSkip.setOnClickListener(this::onSkipClick);
        buttonForward.setOnClickListener(this::onForwardClick);
        buttonBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void openLogin() {
        Intent intent = LoginActivity.createIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void pulseText() {
        // Resetting the scale keeps a pulse that was cut off midway from raising the next one's
        // starting size. CycleInterpolator(1) runs one sine period, so over 500 ms the scale goes
        // 1, 1.03, 1, 0.97 and back to 1.
        textViewPageText.setScaleX(1);
        textViewPageText.setScaleY(1);

        textViewPageText.animate()
                .scaleX(1.03f)
                .scaleY(1.03f)
                .setInterpolator(new CycleInterpolator(1))
                .setDuration(500)
                .start();
    }

    @Override
    public void previousPage() {
        // ViewPager clamps the index to its page range, so on page 0 this stays on page 0; the
        // same holds for the last page in nextPage.
        viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
    }

    @Override
    public void nextPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
    }

    @Override
    public void showPageText(@StringRes int textResId) {
        textViewPageText.setText(getText(textResId));
    }

    @Override
    public void showBackButton() {
        buttonBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackButton() {
        // INVISIBLE keeps the button's space, so the layout does not shift when the button comes
        // back.
        buttonBack.setVisibility(View.INVISIBLE);
    }

    private void onSkipClick(View view) {
        presenter.onSkipClick();
    }

    private void onForwardClick(View view) {
        // Passes the current index and page count; for example, index 2 with count 3 means the
        // last page is showing.
        presenter.onForwardClick(viewPager.getCurrentItem(), pagerAdapter.getCount());
    }

    private void onBackClick(View view) {
        presenter.onBackClick();
    }
}
