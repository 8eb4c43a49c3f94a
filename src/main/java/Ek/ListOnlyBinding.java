package Ek;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the item list of its LinearLayout root.
 */
public final class ListOnlyBinding implements p1.a_2 {
  @NonNull
  public final RecyclerView itemList;

  public ListOnlyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList) {
    this.itemList = itemList;
  }

}
