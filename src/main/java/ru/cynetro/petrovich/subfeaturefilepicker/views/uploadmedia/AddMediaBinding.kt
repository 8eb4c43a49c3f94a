package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import com.google.android.material.card.MaterialCardView

/** The "add" card of the upload list: its card view only. */
internal class AddMediaBinding(val root: MaterialCardView)
