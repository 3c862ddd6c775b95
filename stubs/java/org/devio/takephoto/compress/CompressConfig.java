/* Stand-in for TakePhoto's compression settings (org.devio.takephoto; not served): size and pixel limits. */
package org.devio.takephoto.compress;

import java.io.Serializable;

/**
 * Defaults match TakePhoto's, but this stub lacks the library's switches to turn quality or pixel
 * compression off.
 */
public class CompressConfig implements Serializable {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableReserveRaw = true;

    public int getMaxSize() { return maxSize; }
    public int getMaxPixel() { return maxPixel; }
    public boolean isEnableReserveRaw() { return enableReserveRaw; }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) { config.maxSize = maxSize; return this; }
        public Builder setMaxPixel(int maxPixel) { config.maxPixel = maxPixel; return this; }
        public Builder enableReserveRaw(boolean v) { config.enableReserveRaw = v; return this; }
        public CompressConfig create() { return config; }
    }
}
