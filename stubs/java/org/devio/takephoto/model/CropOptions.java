/* Stand-in for TakePhoto's crop options (org.devio.takephoto; not served): aspect, output size, own crop. */
package org.devio.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    private int aspectX, aspectY, outputX, outputY;
    private boolean withOwnCrop;

    public int getAspectX() { return aspectX; }
    public int getAspectY() { return aspectY; }
    public int getOutputX() { return outputX; }
    public int getOutputY() { return outputY; }
    public boolean isWithOwnCrop() { return withOwnCrop; }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int v) { options.aspectX = v; return this; }
        public Builder setAspectY(int v) { options.aspectY = v; return this; }
        public Builder setOutputX(int v) { options.outputX = v; return this; }
        public Builder setOutputY(int v) { options.outputY = v; return this; }
        public Builder setWithOwnCrop(boolean v) { options.withOwnCrop = v; return this; }
        public CropOptions create() { return options; }
    }
}
