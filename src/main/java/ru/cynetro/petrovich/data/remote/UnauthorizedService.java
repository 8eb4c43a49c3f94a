/*
 * Android Service that logs the user out locally and opens the login screen each time the 401/402
 * broadcast arrives. onCreate injects AuthRepository first and only then registers the receiver,
 * because the receiver uses the repository. onDestroy unregisters the receiver. The receiver
 * exists only while the service is alive, so broadcasts sent while the service is not running are
 * not handled.
 */
package ru.cynetro.petrovich.data.remote;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import ru.cynetro.petrovich.ui.base.ScreenComponent;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.repository.AuthRepository;
import ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity;

public class UnauthorizedService extends Service {

    @Inject
    AuthRepository authRepository;

    private BroadcastReceiver unauthorized401402broadcastReceiver;

    private void init401402BroadcastReceiver() {
        // Every broadcast triggers a logout and a new login screen, so several failing requests in
        // a row repeat both steps.
        unauthorized401402broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                authRepository.localLogout();
                showStartActivity();
            }
        };

        IntentFilter intentFilter = new IntentFilter(UnauthorizedInterceptor.BROADCAST_ACTION);

        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                unauthorized401402broadcastReceiver,
                intentFilter
        );
    }

    /**
     * Returns a plain Binder with no methods. Binding to it only keeps the service alive.
     */
    @Override
    public IBinder onBind(Intent intent) {
        timber.log.Timber.d("onBind");
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timber.log.Timber.d("onCreate");
        // Must run before init401402BroadcastReceiver, because onReceive calls authRepository.
        ScreenComponent.of(getApplication()).inject(this);
        init401402BroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(
                unauthorized401402broadcastReceiver
        );
        timber.log.Timber.d("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        timber.log.Timber.d("onRebind");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        timber.log.Timber.d("onUnbind");
        return super.onUnbind(intent);
    }

    public void showStartActivity(){
        Toast.makeText(this, R.string.error_auth_401_402, Toast.LENGTH_SHORT).show();
        Intent intentStart = LoginActivity.createIntent(this);
        // NEW_TASK is required to start an activity from a Service context. CLEAR_TASK removes the
        // existing back stack, so the user cannot navigate back into earlier screens.
        intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentStart);
    }
}
