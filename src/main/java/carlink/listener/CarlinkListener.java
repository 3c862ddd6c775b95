package carlink.listener;

import android.bluetooth.le.ScanResult;

import com.oplus.ocs.carlink.a_2;
import com.oplus.ocs.carlink.f_2;

/**
 * 车机通信的监听器
 */
public interface CarlinkListener extends f_2 {

    /**
     * 车机连接结果回调
     *
     * @param errorCode 错误码
     */
    void onConnected(a_2 errorCode);

    /**
     * 车机连接状态结果回调
     *
     * @param errorCode       错误码
     * @param carConnectState 车机连接状态
     */
    void onStateChanged(a_2 errorCode, @com.oplus.ocs.carlink.utils.a_2.d_2 int carConnectState);

    /**
     * 扫描回调
     *
     * @param device    返回的设备
     * @param errorCode 错误码
     */
    void onDeviceScanned(ScanResult device, a_2 errorCode);

    /**
     * 就绪回调
     *
     * @deprecated 已废弃
     */
    @Deprecated
    default void onReady2(){}
}
