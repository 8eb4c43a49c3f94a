/*
 * Binds a CoordinatorLayout-rooted question screen to its QuestionFullView and toolbar. Callers
 * pass an inflated tree to bind, which checks both children in order and throws a
 * NullPointerException naming the first one it cannot find. The public constructor skips those
 * checks entirely.
 */
package ru.cynetro.petrovich.catalog.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.catalog.presentation.views.QuestionFullView;

/**
 * Full question screen with a MaterialToolbar. rootView is public and is the same object getRoot()
 * returns as a CoordinatorLayout.
 */
public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final QuestionFullView questionView;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentQuestionBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Order matters for the message: questionView is checked first, so if both children are absent
   * the error names questionView, not toolbar.
   */
  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionView;
      QuestionFullView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CoordinatorLayout, or a ClassCastException is
      // thrown after both lookups succeeded.
      return new FragmentQuestionBinding((CoordinatorLayout) rootView, questionView, toolbar);
    }
    // id still holds the value set just before the failed lookup, which is how the message picks
    // out the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
