// Stand-in for react-native-amap3d (npm only, not served): its conversion of a JS coordinate
// ({latitude, longitude}) into an AMap LatLng.
package qiuxiang.amap3d

import com.amap.api.maps.model.LatLng
import com.facebook.react.bridge.ReadableMap

fun ReadableMap.toLatLng(): LatLng = LatLng(getDouble("latitude"), getDouble("longitude"))
