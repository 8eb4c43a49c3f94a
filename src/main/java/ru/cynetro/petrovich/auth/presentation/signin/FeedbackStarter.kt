package ru.cynetro.petrovich.auth.presentation.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ru.cynetro.petrovich.auth.R

/** Opens the user's mail app with a letter to the shop's support. */
object FeedbackStarter {
    fun sendSupport(activity: Activity) {
        val letter = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.auth_support_email)))
        activity.startActivity(Intent.createChooser(letter, activity.getString(R.string.auth_support_write)))
    }
}
