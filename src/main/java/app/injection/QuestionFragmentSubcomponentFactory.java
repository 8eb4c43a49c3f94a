/*
 * Returns a new QuestionFragmentMembersInjector over this factory's component for each non-null
 * QuestionFragment given to create.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.question.QuestionFragment;

public final class QuestionFragmentSubcomponentFactory implements AndroidInjector.Factory<QuestionFragment> {

    public final AppComponentImpl component;

    public QuestionFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<QuestionFragment> create(QuestionFragment arg) {
        // getClass acts purely as a null guard; the fragment is otherwise unused.
        arg.getClass();
        return new QuestionFragmentMembersInjector(component);
    }
}
