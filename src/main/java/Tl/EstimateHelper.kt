package Tl

import android.content.Context

/** The estimate screen's helper, handed to its view model: the app's context (the copy's title). */
class EstimateHelper(val context: Context)
