/*
 * Shows one subcategory row: bind writes the category title, hides the icon, and routes taps on
 * the whole row to the listener given at construction. Views are bound by ButterKnife in the
 * constructor, so bind can only follow construction, and the same holder can be rebound to other
 * categories as rows are reused.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Category;

public class SubcategoryViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.textViewTitle)
  TextView textViewTitle;
  @BindView(R.id.imageViewIcon)
  ImageView imageViewIcon;

  private CategoryClickListener listener;

  public interface CategoryClickListener {
    void onCategorySelected(Category category);
  }

  public SubcategoryViewHolder(View itemView, CategoryClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;
  }

  public void bind(Category category) {
    textViewTitle.setText(category.getTitle());
    // The icon is hidden on every bind, whatever the category.
    imageViewIcon.setVisibility(View.GONE);
    // Setting the click listener on each bind replaces the previous one, so a reused row reports
    // the category it currently shows.
    itemView.setOnClickListener(view -> onCategoryClicked(category, view));
  }

  private void onCategoryClicked(Category category, View view) {
    listener.onCategorySelected(category);
  }
}
