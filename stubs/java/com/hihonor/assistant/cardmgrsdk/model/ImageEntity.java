// Stand-in for Honor's card-manager SDK (YOYO assistant cards): an image resource id and its bytes.
package com.hihonor.assistant.cardmgrsdk.model;

public class ImageEntity {
    private final int imageId;
    private final byte[] data;

    public ImageEntity(int imageId, byte[] data) {
        this.imageId = imageId;
        this.data = data;
    }

    public int getImageId() { return imageId; }
    public byte[] getData() { return data; }
}
