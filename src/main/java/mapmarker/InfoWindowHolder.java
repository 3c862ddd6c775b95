package mapmarker;

import com.amap.api.maps.model.Marker;

/** A map marker whose info window the service order screen shows; removing it takes the marker off the map. */
public class InfoWindowHolder {

    private Marker marker;

    public InfoWindowHolder(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }

    public void remove() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }
}
