// Stand-in for the vivo car networking SDK: the card asks the app to register the car and whether
// the car is ready.
package com.vivo.car.networking.sdk.nearby.api;

public interface ICarCardRegistrable {

    void onCarCardRegister(IRegisterResult result);

    void onCheckCarIsReady(ICheckCarReadyResult result);

    enum RegisterResultType { SUCCESS, FAILED_ON_REGISTER_CAR }

    interface IRegisterResult {
        void onRegisterSuccess();

        void onRegisterFailed(RegisterResultType type);
    }

    interface ICheckCarReadyResult {
        void onCarReady();

        void onCarNotReady(NotReadyErrorInfo info);
    }

    class NotReadyErrorInfo extends com.vivo.car.networking.sdk.nearby.api.NotReadyErrorInfo {
        public NotReadyErrorInfo(int errCode, String deepLink) {
            super(errCode, deepLink);
        }
    }
}
