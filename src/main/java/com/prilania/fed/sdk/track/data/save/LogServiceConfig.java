/*
 * Holds a single device mode. The nested Builder starts that mode at 1, rejects any value below 1,
 * and copies the current mode into a new config when build is called.
 */
package com.prilania.fed.sdk.track.data.save;

import android.content.Context;

public class LogServiceConfig {

    private int device;

    protected LogServiceConfig(int mode) {
        device = mode;
    }

    public int getDevice() {
        return device;
    }

    @Override
    public String toString() {
        return super.toString();
    }


    public static class Builder {
        private int device;

        public Builder() {
            this(BaseService.applicationContext);
        }

        private void initializeBuilder(Context context) {
            device = 1;
        }

        public LogServiceConfig build() {
            return new LogServiceConfig(device);
        }


        /**
         * Validation runs before the assignment, so a rejected call keeps the earlier mode, and
         * returning this lets calls chain.
         */
        public Builder deviceMode(int mode) {
            if (mode < 1) {
                throw new IllegalArgumentException("deviceMode must be 1 or higher");
            } else {
                device = mode;
            }
            return this;
        }

        Builder(Context context) {
            initializeBuilder(context);
        }
    }
}
