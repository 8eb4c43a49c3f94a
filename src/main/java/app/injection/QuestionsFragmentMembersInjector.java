/*
 * Provides a QuestionsFragment with the component's view-model factory and analytics manager and
 * with a full questions list adapter assembled in place.
 */
package app.injection;

import app.catalog.ui.QuestionViewBinder;
import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment;
import ru.cynetro.petrovich.catalog.presentation.questions.full.QuestionsFullAdapter;

public final class QuestionsFragmentMembersInjector implements AndroidInjector<QuestionsFragment> {

    public final AppComponentImpl component;

    public QuestionsFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(QuestionsFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter receives a new callback factory, a QuestionViewBinder with its own
        // DateFormatters, and a second DateFormatters, so two formatter instances exist per
        // fragment.
        instance.questionsAdapter = new QuestionsFullAdapter(new DiffUtilItemCallbackFactory(),
                new QuestionViewBinder(new DateFormatters()), new DateFormatters());
    }
}
