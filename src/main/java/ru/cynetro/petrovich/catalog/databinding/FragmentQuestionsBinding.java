/*
 * Inflates layout fragment_questions and exposes its toolbar, state flipper, recycler and
 * ask-question button as fields. Both inflate overloads end in bind. bind is also the only route
 * to an instance, because the constructor is private. Each child is looked up by id in declaration
 * order; the first null aborts with a NullPointerException carrying that view's resource name. The
 * FrameLayout root stays private and is reached through getRoot.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/fragment_questions.xml. */
public final class FragmentQuestionsBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; getRoot is the only way out, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StateViewFlipper flipper;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton buttonAskQuestion;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private FragmentQuestionsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StateViewFlipper flipper, @NonNull RecyclerView recycler, @NonNull MaterialButton buttonAskQuestion) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flipper = flipper;
    this.recycler = recycler;
    this.buttonAskQuestion = buttonAskQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root, with no parent and no attachment, which suits callers that attach the
   * view themselves.
   */
  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the root. The
    // view is added by hand below, so root stays the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    // Precondition: a true flag requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with toolbar and flipper present but recycler absent, the block breaks with id
   * equal to R.id.recycler and the exception text ends in that id's resource name.
   */
  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.flipper;
      StateViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.buttonAskQuestion;
      MaterialButton buttonAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskQuestion == null) {
        break missingId;
      }

      return new FragmentQuestionsBinding((FrameLayout) rootView, toolbar, flipper, recycler, buttonAskQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
