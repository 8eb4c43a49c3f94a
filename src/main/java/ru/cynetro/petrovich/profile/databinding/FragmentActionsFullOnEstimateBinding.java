/*
 * Java view binding for five action rows under a LinearLayout. The static bind casts the given
 * root, finds the five TextViews with ViewBindings.findChildViewById and passes all six views to
 * the private constructor, which only stores them. getRoot hands back the stored LinearLayout.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_actions_full_on_estimate.xml: to the cart, rename, copy, share, download as xls. */
public final class FragmentActionsFullOnEstimateBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView first;
  @NonNull public final TextView second;
  @NonNull public final TextView third;
  @NonNull public final TextView fourth;
  @NonNull public final TextView fifth;

  private FragmentActionsFullOnEstimateBinding(@NonNull LinearLayout rootView, @NonNull TextView first, @NonNull TextView second, @NonNull TextView third, @NonNull TextView fourth, @NonNull TextView fifth) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsFullOnEstimateBinding bind(@NonNull View rootView) {
    return new FragmentActionsFullOnEstimateBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.first),
        ViewBindings.findChildViewById(rootView, R.id.second),
        ViewBindings.findChildViewById(rootView, R.id.third),
        ViewBindings.findChildViewById(rootView, R.id.fourth),
        ViewBindings.findChildViewById(rootView, R.id.fifth));
  }
}
