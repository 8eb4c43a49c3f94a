// Stand-in for the runtime-permissions helper with RxJava 1 answers that the old screens used
// (served by no registry): a request answers whether all the asked permissions are granted.
package external.permissions.rx;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import rx.Observable;

public class PermissionRequester {

    private final Context context;

    @Inject
    public PermissionRequester(Context context) {
        this.context = context;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
