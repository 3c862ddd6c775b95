/* Stand-in for TakePhoto's options (org.devio.takephoto; not served): own gallery, rotation correction. */
package org.devio.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {
    private boolean withOwnGallery, correctImage;

    public boolean isWithOwnGallery() { return withOwnGallery; }
    public boolean isCorrectImage() { return correctImage; }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean v) { options.withOwnGallery = v; return this; }
        public Builder setCorrectImage(boolean v) { options.correctImage = v; return this; }
        public TakePhotoOptions create() { return options; }
    }
}
