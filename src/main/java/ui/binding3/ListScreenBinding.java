/*
 * Gathers a screen's views under a LinearLayoutCompat root: a MaterialToolbar, a RecyclerView, a
 * StateViewFlipper and a TextView. The constructor stores them exactly as given, and getRoot
 * returns the root.
 */
package ui.binding3;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * The binding only stores the flipper, the list and the text view; deciding which of them shows
   * is left to callers.
   */
  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialToolbar toolbar;

  public ListScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView itemsList, @NonNull StateViewFlipper stateFlipper,
      @NonNull TextView emptyText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.stateFlipper = stateFlipper;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
