/*
 * Holds one plain-text details entry: the constructor binds its TextView, and bindText puts the
 * given string into it.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class ProductDetailsTextViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewDetailsText) TextView textViewDetailsText;

    public ProductDetailsTextViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindText(String text) {
        // The holder is reused across rows, so each bind overwrites the previous row's text.
        textViewDetailsText.setText(text);
    }
}
