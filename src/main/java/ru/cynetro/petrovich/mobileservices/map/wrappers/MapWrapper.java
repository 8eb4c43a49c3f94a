/*
 * Adapts the engine's Map, taken from a MapView, to the listener and camera calls the screens use,
 * with points carried as LatLng2. The constructor registers one camera, input and tap listener,
 * each stored in a field. These forward to whichever screen listeners are set at the time, and
 * unset ones are skipped. Camera updates pass through onCameraChanged, which uses the moving flag
 * to report one start per move and an idle when the move finishes. Markers are engine placemarks
 * wrapped in MapMarker, which stores itself as the placemark's user data so taps can be traced
 * back to it.
 */
package ru.cynetro.petrovich.mobileservices.map.wrappers;

import android.graphics.BitmapFactory;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

/**
 * The map of a map view as the screens use it: its camera, markers, padding and listeners, on the
 * app's map engine. A camera move reports its start (1 when a gesture moved it, 3 when the app did)
 * and, once finished, the camera's idle.
 */
public class MapWrapper {

    /**
     * These are the only two values onCameraMoveStarted receives: gestures map to 1, and every
     * other update reason maps to 3.
     */
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView mapView;
    private final Map map;
    /**
     * One instance per wrapper; getUiSettings returns the same object each time, so flags set
     * through it persist.
     */
    private final UiSettings uiSettings = new UiSettings();
    private Listener listener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    /**
     * True from the first camera update of a move until an update arrives marked finished; it
     * keeps a move from reporting its start more than once.
     */
    private boolean moving;

    // Kept as fields: the engine holds its listeners as they are given.
    private final CameraListener cameraListener = (map, position, reason, finished) -> onCameraChanged(reason, finished);
    /**
     * A tap counts as handled only when the tapped object carries a MapMarker as user data, a
     * marker listener is set, and that listener returns true. Any other case returns false, so the
     * engine passes the tap on.
     */
    private final MapObjectTapListener markerTapListener = (mapObject, point) -> mapObject.getUserData() instanceof MapMarker
            && markerClickListener != null && markerClickListener.onMarkerClick((MapMarker) mapObject.getUserData());
    private final InputListener inputListener = new InputListener() {
        @Override
        public void onMapTap(Map map, Point point) {
            // The tap point is converted to LatLng2; with no listener set, the tap is ignored.
            if (mapClickListener != null) mapClickListener.onMapClick(new LatLng2(point.getLatitude(), point.getLongitude()));
        }

        @Override
        public void onMapLongTap(Map map, Point point) {
        }
    };

    public MapWrapper(MapView mapView) {
        this.mapView = mapView;
        this.map = mapView.getMap();
        // Registration happens once, at construction; the screen listeners set later are read when
        // each event arrives, so they can be set or replaced at any time.
        map.addCameraListener(cameraListener);
        map.addInputListener(inputListener);
        map.getMapObjects().addTapListener(markerTapListener);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * onMapLoaded is called right away, inside this setter, so listener must be non-null and must
     * be ready to act on the map when it sets itself.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        listener.onMapLoaded();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public CameraPosition getCameraPosition() {
        com.yandex.mapkit.map.CameraPosition position = map.getCameraPosition();
        return new CameraPosition(new LatLng2(position.getTarget().getLatitude(), position.getTarget().getLongitude()), position.getZoom());
    }

    public void moveCamera(LatLng2 target, float zoom) {
        map.move(position(target, zoom));
    }

    public void animateCamera(LatLng2 target, float zoom) {
        // The move is smooth and lasts 0.3 seconds, and has no completion callback; its progress
        // still reaches onCameraChanged through the camera listener.
        map.move(position(target, zoom), new Animation(Animation.Type.SMOOTH, 0.3f), null);
    }

    /** Keeps the camera's target at the centre of the area left inside the padding. */
    public void setPadding(int left, int top, int right, int bottom) {
        // The focus rect is computed from the view's current size. For example, a 1080 by 1920
        // view with padding 0, 200, 0, 300 gives the rect from (0, 200) to (1080, 1620). Before
        // the view is laid out, width and height are 0, so this should be called after layout.
        mapView.getMapWindow().setFocusRect(new ScreenRect(new ScreenPoint(left, top),
                new ScreenPoint(mapView.getWidth() - right, mapView.getHeight() - bottom)));
    }

    public MapMarker addMarker(MarkerOptionsBuilder options) {
        PlacemarkMapObject placemark = map.getMapObjects().addPlacemark(
                new Point(options.position.getLatitude(), options.position.getLongitude()));
        // A ready bitmap wins over a resource id; an iconRes of 0 means no resource, and with
        // neither set, no icon is applied here.
        if (options.icon != null) {
            placemark.setIcon(ImageProvider.fromBitmap(options.icon));
        } else if (options.iconRes != 0) {
            placemark.setIcon(ImageProvider.fromBitmap(BitmapFactory.decodeResource(mapView.getResources(), options.iconRes)));
        }
        // MapMarker's constructor stores itself as the placemark's user data, which is how
        // markerTapListener finds it on a tap.
        return new MapMarker(placemark, options.title, mapView.getContext());
    }

    private com.yandex.mapkit.map.CameraPosition position(LatLng2 target, float zoom) {
        // The two zeros are the azimuth and tilt, so each moveCamera or animateCamera also resets
        // the bearing and tilt.
        return new com.yandex.mapkit.map.CameraPosition(new Point(target.getLatitude(), target.getLongitude()), zoom, 0f, 0f);
    }

    private void onCameraChanged(CameraUpdateReason reason, boolean finished) {
        // Trace of a drag: several (GESTURES, false) updates and then (GESTURES, true). The first
        // sets moving and reports 1, the middle ones report nothing, and the last clears moving
        // and reports idle. A single update that is already finished reports both the start and
        // the idle in one call.
        if (!moving) {
            moving = true;
            if (cameraMoveStartedListener != null) {
                // Any reason other than GESTURES is reported as REASON_DEVELOPER_ANIMATION.
                cameraMoveStartedListener.onCameraMoveStarted(reason == CameraUpdateReason.GESTURES ? REASON_GESTURE : REASON_DEVELOPER_ANIMATION);
            }
        }
        if (finished) {
            moving = false;
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        }
    }

    /** The camera: its target and zoom. */
    public static class CameraPosition {
        private final LatLng2 target;
        private final float zoom;

        public CameraPosition(LatLng2 target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }

        public LatLng2 getTarget() {
            return target;
        }

        public float getZoom() {
            return zoom;
        }
    }

    /** Which of the map's own controls show; the map engine draws none of them. */
    public static class UiSettings {
        boolean zoomControlsEnabled = true;
        boolean compassEnabled = true;
        boolean myLocationButtonEnabled = true;
        boolean mapToolbarEnabled = true;
        boolean indoorLevelPickerEnabled = true;

        public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }

        public void setCompassEnabled(boolean enabled) {
            compassEnabled = enabled;
        }

        public void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButtonEnabled = enabled;
        }

        public void setMapToolbarEnabled(boolean enabled) {
            mapToolbarEnabled = enabled;
        }

        public void setIndoorLevelPickerEnabled(boolean enabled) {
            indoorLevelPickerEnabled = enabled;
        }
    }

    /** Told once the map is loaded. */
    public interface Listener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        /**
         * The return value goes back to the engine as the tap's result; true marks the tap as
         * handled.
         */
        boolean onMarkerClick(MapMarker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng2 coordinates);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }
}
