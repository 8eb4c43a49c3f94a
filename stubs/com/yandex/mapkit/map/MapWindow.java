// Stand-in for the Yandex MapKit SDK (not served here): the window of a map view, holding the map
// and the focus rectangle that the app sets.
package com.yandex.mapkit.map;

import android.view.View;
import com.yandex.mapkit.ScreenRect;

public class MapWindow {
    private final View view;
    private final Map map = new Map();
    private ScreenRect focusRect;

    public MapWindow(View view) { this.view = view; }

    public View getView() { return view; }

    public Map getMap() { return map; }

    public ScreenRect getFocusRect() { return focusRect; }

    public void setFocusRect(ScreenRect focusRect) { this.focusRect = focusRect; }
}
