/*
 * A launch screen that hands DifferentStartPresenter.start three things: the current intent, a
 * Single that succeeds when the splash animation stops, and a device-based client id. The
 * presenter answers through the view methods. showError and showContent flip between the error
 * view and the content, and openForceUpdate, openMain or openFromStackBuilder navigate away. The
 * retry button reruns start with a new splash Single and the same client id. The presenter is
 * attached before the first start and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.start.differentstart;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.eyezon.EyezonPushModel;
import ru.cynetro.petrovich.util.CrashReporter;
import ru.cynetro.petrovich.push.model.GalvenorPushModel;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.forceupdate.ForceUpdateActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;

import device.id.DeviceId;
import rx.Single;
import rx.SingleEmitter;

public class DifferentStartActivity extends BaseActivity implements DifferentStartView {

    @BindView(R.id.splashViewStart)
    LottieAnimationView splashView;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.viewError)
    ErrorView viewError;

    @Inject
    protected DifferentStartPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, DifferentStartActivity.class);
    }

    /**
     * Same target as createIntent, plus the push model stored as an extra under this key.
     */
    public static Intent createEyezonPushIntent(Context context, EyezonPushModel eyezonPushModel) {
        Intent intent = new Intent(context, DifferentStartActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.eyezonPushModel", eyezonPushModel);
        return intent;
    }

    public static Intent createGalvenorPushIntent(Context context, GalvenorPushModel model) {
        Intent intent = new Intent(context, DifferentStartActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.pushModel", model);
        return intent;
    }

    /**
     * fromEmitter runs its lambda on each subscription, so the splash plays once per subscriber
     * and each start gets a fresh Single.
     */
    private Single<Boolean> splashSingle() {
        return Single.fromEmitter(emitter -> playSplashAnimation(emitter));
    }

    private void playSplashAnimation(SingleEmitter<Boolean> emitter) {
        splashView.setSpeed(2f);
        splashView.enableMergePathsForKitKatAndAbove(true);
        splashView.setAnimation("splash.json");
        // Dropping the listeners from an earlier play keeps a retry from signalling an old emitter
        // along with the new one.
        splashView.removeAllAnimatorListeners();
        splashView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                emitter.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                emitter.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        splashView.playAnimation();
    }

    /**
     * getIntent is read at retry time, so an intent delivered through onNewIntent is the one
     * retried.
     */
    private void retryStart(String clientId, View v) {
        presenter.start(getIntent(), splashSingle(), clientId);
    }

    @Override
    public void openForceUpdate() {
        startActivity(ForceUpdateActivity.Companion.createIntent(this));
        finish();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError() {
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showContent() {
        viewFlipper.setDisplayedChild(0);
    }

    /**
     * A null or empty stack falls back to the main screen. If starting the stack throws
     * ActivityNotFoundException, the error is reported and the main screen opens. Every branch
     * then finishes this activity.
     */
    @Override
    public void openFromStackBuilder(TaskStackBuilder stackBuilder) {
        if (stackBuilder == null || stackBuilder.getIntents().length == 0) {
            startActivity(MainActivity.createIntent(this));
        } else {
            try {
                startActivities(stackBuilder.getIntents());
            } catch (ActivityNotFoundException e) {
                CrashReporter.report(e);
                startActivity(MainActivity.createIntent(this));
            }
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_different_start);
        ButterKnife.bind(this);

        presenter.attachView(this);

        // Computed once and captured by the retry handler, so every retry sends the same id.
        String clientId = new DeviceId(this).getDeviceId().toString();
        viewError.setErrorButtonRetry(v -> retryStart(clientId, v));
        presenter.start(getIntent(), splashSingle(), clientId);
    }


    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls, such as in retryStart, see the
        // newest launch data.
        setIntent(intent);

        super.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the foreground cancels the splash, which fires onAnimationCancel, and then
        // closes this screen.
        splashView.cancelAnimation();
        finish();
    }

    @Override
    public void openMain() {
        // Unlike the other exits, this one leaves the activity open.
        startActivity(MainActivity.createIntent(this));
    }
}
