/*
 * Collects node settings through chained setters, each writing into one NodeOptions held by the
 * builder and returning the builder so calls can be strung together in any order. build() checks
 * that the four identity strings and both keys are non-null and non-empty and that both callbacks
 * are non-null. The first field that fails throws an IllegalArgumentException naming it.
 * enableSecretHandshake sets both keys and the token callback in one call.
 */
package com.prilania.limesh.nativelib.node;

import annotations.LogTrace;

public class CloudNodeOptionsBuilder {
    /**
     * The single instance this builder fills; build() returns this same object, so setters called
     * after build() change options already handed out.
     */
    private final NodeOptions mNodeOptions;

    public CloudNodeOptionsBuilder() {
        mNodeOptions = new NodeOptions();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, e.g. a builder given only
     * setAppId("a") throws about DeviceId, not the later fields.
     */
    public NodeOptions build() throws IllegalArgumentException {
        if (mNodeOptions.appId == null || mNodeOptions.appId.isEmpty()) {
            throw new IllegalArgumentException("NodeOptions: AppId should not be null or empty");
        }

        if (mNodeOptions.deviceId == null || mNodeOptions.deviceId.isEmpty()) {
            throw new IllegalArgumentException("NodeOptions: DeviceId should not be null or empty");
        }

        if (mNodeOptions.deviceType == null || mNodeOptions.deviceType.isEmpty()) {
            throw new IllegalArgumentException("NodeOptions: DeviceType should not be null or empty");
        }

        if (mNodeOptions.domain == null || mNodeOptions.domain.isEmpty()) {
            throw new IllegalArgumentException("NodeOptions: Domain should not be null or empty");
        }

        if (mNodeOptions.privateKey == null || mNodeOptions.privateKey.isEmpty()) {
            throw new IllegalArgumentException("NodeOptions: PrivateKey should not be null or empty");
        }

        if (mNodeOptions.publicKey == null || mNodeOptions.publicKey.isEmpty()) {
            throw new IllegalArgumentException("NodeOptions: PublicKey should not be null or empty");
        }

        // The two callbacks are only checked for null, since they have no empty state.
        if (mNodeOptions.getJsonWebToken == null) {
            throw new IllegalArgumentException("NodeOptions: GetJsonWebToken should not be null");
        }

        if (mNodeOptions.relayStreamDelegate == null) {
            throw new IllegalArgumentException("NodeOptions: RelayStreamDelegate should not be null");
        }

        return mNodeOptions;
    }

    /**
     * build() requires all three values, so skipping this call makes build() fail at PrivateKey.
     */
    public CloudNodeOptionsBuilder enableSecretHandshake(
            @LogTrace String privateKey,
            @LogTrace String publicKey,
            @LogTrace GetJsonWebToken getJsonWebToken
    ) {
        mNodeOptions.privateKey = privateKey;
        mNodeOptions.publicKey = publicKey;
        mNodeOptions.getJsonWebToken = getJsonWebToken;

        return this;
    }

    public CloudNodeOptionsBuilder setAppId(@LogTrace String appId) {
        mNodeOptions.appId = appId;

        return this;
    }

    public CloudNodeOptionsBuilder setDeviceId(@LogTrace String deviceId) {
        mNodeOptions.deviceId = deviceId;

        return this;
    }

    public CloudNodeOptionsBuilder setDeviceType(@LogTrace String deviceType) {
        mNodeOptions.deviceType = deviceType;

        return this;
    }

    public CloudNodeOptionsBuilder setDomain(@LogTrace String domain) {
        mNodeOptions.domain = domain;

        return this;
    }

    public CloudNodeOptionsBuilder setRelayStreamDelegate(@LogTrace RelayStreamDelegate relayStreamDelegate) {
        mNodeOptions.relayStreamDelegate = relayStreamDelegate;

        return this;
    }
}
