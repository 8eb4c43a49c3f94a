/*
 * Wires a question screen: the view-model factory and analytics manager come from the component,
 * while the question binder, files adapter and answers adapter are created here.
 */
package app.injection;

import Pd.AnswerOrCommentAdapter;
import app.catalog.ui.QuestionViewBinder;
import dagger.android.AndroidInjector;
import app.format.DateFormatters;
import ru.cynetro.petrovich.catalog.presentation.files.FilesAdapter;
import ru.cynetro.petrovich.catalog.presentation.question.QuestionFragment;

public final class QuestionFragmentMembersInjector implements AndroidInjector<QuestionFragment> {

    public final AppComponentImpl component;

    public QuestionFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(QuestionFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The binder and the answers adapter each get their own DateFormatters instance rather
        // than sharing one.
        instance.questionHelper = new QuestionViewBinder(new DateFormatters());
        // Each fragment gets a new FilesAdapter.
        instance.filesAdapter = new FilesAdapter();
        instance.answersAdapter = new AnswerOrCommentAdapter(new DateFormatters());
    }
}
