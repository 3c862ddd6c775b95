package app.charge;

/**
 * Features: 设备返回数据指令接口
 */
public interface ByteDataCallback {
    /**
     * 桩子返回的命令
     */
    void onBytesReceived(byte[] bytes);
}
