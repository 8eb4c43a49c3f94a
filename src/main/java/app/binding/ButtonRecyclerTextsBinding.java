/*
 * Gathers a linear-layout root, a stateful action button, a RecyclerView and three text views
 * (title, subtitle, footer) as typed fields. The constructor only stores the given references and
 * does no lookup or checking.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class ButtonRecyclerTextsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns this exact reference.
   */
  @NonNull
  private final LinearLayout rootView;


  /**
   * A custom stateful button type from the shared views package, not the plain Material button
   * used by several sibling bindings.
   */
  @NonNull
  public final StatefulMaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView footerView;

  public ButtonRecyclerTextsBinding(@NonNull LinearLayout rootLayout,
      @NonNull StatefulMaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView footerView) {
    this.rootView = rootLayout;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
