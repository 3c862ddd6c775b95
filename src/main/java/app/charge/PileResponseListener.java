/*
 * Receives pile replies, either with a decoded payload or raw.
 */
package app.charge;

/**
 * Features: 桩子命令返回结果
 */
public interface PileResponseListener <T>{
    void onTypedResponse(PileResponse<T> pileResponse);
    void onResponse(PileResponse pileResponse);
}
