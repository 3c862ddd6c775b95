// Stand-in for the vivo car networking SDK's screen-cast manager (the app registers none).
package com.vivo.car.networking.sdk.cast_screen_sdk;

public abstract class AbsCastScreenManager {
}
