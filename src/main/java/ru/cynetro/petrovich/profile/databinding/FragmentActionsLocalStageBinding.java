/*
 * Java view binding for a LinearLayout root holding a single TextView. bind casts the root, finds
 * text by id and has the private constructor store both, for getRoot and the public field.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_actions_local_stage.xml: the stage's removal. */
public final class FragmentActionsLocalStageBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView text;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentActionsLocalStageBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsLocalStageBinding bind(@NonNull View rootView) {
    return new FragmentActionsLocalStageBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.text));
  }
}
