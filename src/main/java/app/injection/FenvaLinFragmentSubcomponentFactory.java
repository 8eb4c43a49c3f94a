/*
 * Returns a new FenvaLinFragmentInjector on each create call, all tied to the app component given
 * to the constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment;

public final class FenvaLinFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public FenvaLinFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null argument fails requireNonNull; a non-FenvaLinFragment argument fails
        // the cast.
        Objects.requireNonNull((FenvaLinFragment) obj);
        // The fragment serves only as a check; the returned injector holds just the component and
        // takes its fragment as the inject argument.
        return new FenvaLinFragmentInjector(this.appComponent);
    }
}
