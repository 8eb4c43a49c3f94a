/*
 * Holds one title row of the details list: the constructor binds its TextView, and bindTitle sets
 * the given title on it.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class ProductDetailsTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewDetailsTitle) TextView textViewTitle;

    public ProductDetailsTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindTitle(String title) {
        // Reused holders keep their old title until this call replaces it.
        textViewTitle.setText(title);
    }
}
