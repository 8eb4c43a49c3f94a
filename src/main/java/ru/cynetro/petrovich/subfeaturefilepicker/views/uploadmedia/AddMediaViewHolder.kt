package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/** The upload list's "add" card; a tap on it calls onAddClick. */
internal class AddMediaViewHolder(parent: ViewGroup, val onAddClick: () -> Unit) :
    RecyclerView.ViewHolder(MaterialCardView(parent.context)) {
    val binding = AddMediaBindingFactory().invoke(this)
}
