package ru.cynetro.petrovich.ui.start.differentstart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import javax.inject.Inject;

import cloud.galvenor.mobile_sdk.Galvenor;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.eyezon.EyezonPushModel;
import ru.cynetro.petrovich.data.repository.ForceUpdateRepository;
import ru.cynetro.petrovich.push.model.GalvenorPushModel;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

/**
 * The start: while the splash plays, whether this version must be updated is asked and the
 * app's data are loaded when they are out of date; then the update screen opens, or the link of
 * the push the app was opened from (its click reported to the push service), or the main screen.
 */
public class DifferentStartPresenter extends BasePresenter<DifferentStartView> {

    static final String EXTRA_EYEZON_PUSH_MODEL = "ru.cynetro.petrovich.EXTRA.eyezonPushModel";
    static final String EXTRA_PUSH_MODEL = "ru.cynetro.petrovich.EXTRA.pushModel";

    private final Context context;
    private final DataManager dataManager;
    private final ForceUpdateRepository forceUpdateRepository;

    @Inject
    public DifferentStartPresenter(Context context, DataManager dataManager, ForceUpdateRepository forceUpdateRepository) {
        this.context = context;
        this.dataManager = dataManager;
        this.forceUpdateRepository = forceUpdateRepository;
    }

    /** The splash plays on the main thread; the requests run beside it. */
    public void start(Intent intent, Single<Boolean> splash, String clientId) {
        if (view == null) return;
        view.showContent();
        subscribe(Observable.zip(splash.toObservable().subscribeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)),
                forceUpdateRepository.isNeedForceUpdate(), dataManager.initDataIfExpired(),
                (splashShown, needForceUpdate, initData) -> needForceUpdate), needForceUpdate -> {
            if (view == null) return;
            if (Boolean.TRUE.equals(needForceUpdate)) {
                view.openForceUpdate();
            } else {
                open(intent);
            }
        }, error -> {
            if (view != null) view.showError();
        });
    }

    private void open(Intent intent) {
        String link = null;
        EyezonPushModel eyezonPush = intent.getParcelableExtra(EXTRA_EYEZON_PUSH_MODEL);
        GalvenorPushModel push = intent.getParcelableExtra(EXTRA_PUSH_MODEL);
        if (eyezonPush != null) {
            link = !TextUtils.isEmpty(eyezonPush.getProductUrl()) ? eyezonPush.getProductUrl() : eyezonPush.getWebsiteUrl();
        } else if (push != null) {
            if (!TextUtils.isEmpty(push.getGuid())) Galvenor.INSTANCE.onPushClicked(context, push.getGuid(), null);
            link = push.getClickUrl();
        }
        if (TextUtils.isEmpty(link)) {
            view.openMain();
            return;
        }
        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        view.openFromStackBuilder(TaskStackBuilder.create(context).addNextIntent(linkIntent));
    }
}
