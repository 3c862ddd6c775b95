package com.velveria.lib.ble.tools.standard;

/**
 * Standard packet send and receive handling.
 *
 */
public interface IStandardHelper {

    /**
     * Specific the business ID.
     */
    byte getBusinessId();

    /**
     * Whether the data is uploaded. X01StandardHelper answers from the last key it built.
     */
    boolean isUpload();

    /**
     * Create scheme send content.
     */
    byte[] getStandardContent(byte[] data, byte[] masterKey);

    /**
     * Build the standard bytes, wrap them and send them.
     */
    void sendStandardStruct(int key, int data, IPackageWrapper packageWrapper);

    /**
     * Callback action.
     */
    void setCallback(IStandardCallback standardCallback);


    /**
     * Applied to the standard bytes before they reach the callback's sendData.
     */
    interface IPackageWrapper {
        public byte[] wrapPackage(byte[] packagedData);
    }
}
