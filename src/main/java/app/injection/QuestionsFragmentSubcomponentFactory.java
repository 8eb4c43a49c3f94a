/*
 * Creates a QuestionsFragmentMembersInjector for each QuestionsFragment passed to create, reusing
 * the stored component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment;

public final class QuestionsFragmentSubcomponentFactory implements AndroidInjector.Factory<QuestionsFragment> {

    public final AppComponentImpl component;

    public QuestionsFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<QuestionsFragment> create(QuestionsFragment arg) {
        // Throws NullPointerException on a null fragment; the fragment is not used in any other
        // way.
        arg.getClass();
        return new QuestionsFragmentMembersInjector(component);
    }
}
