package ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.catalog.presentation.views.QuestionFullView;

/**
 * Full question screen with a MaterialToolbar. rootView is public and is the same object getRoot()
 * returns as a CoordinatorLayout.
 */
public final class QuestionFullBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final QuestionFullView questionView;

  @NonNull
  public final MaterialToolbar toolbar;

  public QuestionFullBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull QuestionFullView questionView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.questionView = questionView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
