package app.charge;

/**
 * Features: 数据转换接口
 */

public interface DataRequest {
    /**
     * Returns this request encoded as raw bytes for sending.
     */
    byte[] toRequestData();
}
