/*
 * Makes a new ReviewFragmentInjector on each create call, bound to the stored app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.review.ReviewFragment;

public final class ReviewFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public ReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Rejects null and wrong types; the fragment is not kept.
        Objects.requireNonNull((ReviewFragment) obj);
        return new ReviewFragmentInjector(this.appComponent);
    }
}
