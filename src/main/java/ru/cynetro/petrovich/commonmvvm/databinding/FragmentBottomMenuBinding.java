/*
 * Wraps a layout whose only view is a RecyclerView, so the root and the list field are the same
 * object. bind casts the given view, and nothing is looked up by id.
 */
package ru.cynetro.petrovich.commonmvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/fragment_bottom_menu.xml: the list is the root.
 */
public final class FragmentBottomMenuBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBottomMenuBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }

  @NonNull
  public static FragmentBottomMenuBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException.
    return new FragmentBottomMenuBinding((RecyclerView) rootView);
  }
}
