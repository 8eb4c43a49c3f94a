// Stand-in for the Yandex MapKit runtime (not served here): a view used as a placemark's image.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View)
