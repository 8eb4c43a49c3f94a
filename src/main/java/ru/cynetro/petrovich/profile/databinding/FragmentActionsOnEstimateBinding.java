/*
 * Java view binding for three estimate action rows. bind casts the root to LinearLayout, finds
 * textViewRename, textViewCreateCopy and textViewDelete by id, and passes them to the private
 * constructor in that order. getRoot returns the root with its LinearLayout type.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_actions_on_estimate.xml: rename, copy, delete. */
public final class FragmentActionsOnEstimateBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView textViewRename;
  @NonNull public final TextView textViewCreateCopy;
  @NonNull public final TextView textViewDelete;

  /**
   * The constructor only stores references and does no lookup. All three parameters are TextViews,
   * so a swapped argument order in bind would compile and run, silently binding the wrong rows.
   */
  private FragmentActionsOnEstimateBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewRename,
      @NonNull TextView textViewCreateCopy, @NonNull TextView textViewDelete) {
    this.rootView = rootView;
    this.textViewRename = textViewRename;
    this.textViewCreateCopy = textViewCreateCopy;
    this.textViewDelete = textViewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsOnEstimateBinding bind(@NonNull View rootView) {
    return new FragmentActionsOnEstimateBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.textViewRename),
        ViewBindings.findChildViewById(rootView, R.id.textViewCreateCopy),
        ViewBindings.findChildViewById(rootView, R.id.textViewDelete));
  }
}
