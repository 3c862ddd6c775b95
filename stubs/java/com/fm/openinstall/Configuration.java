// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): the device ids the app hands to init.
package com.fm.openinstall;

public final class Configuration {
    private final String androidId;
    private final String serialNumber;

    Configuration(Builder builder) {
        androidId = builder.androidId;
        serialNumber = builder.serialNumber;
    }

    public static final class Builder {
        private String androidId;
        private String serialNumber;

        public Builder androidId(String id) {
            androidId = id;
            return this;
        }

        public Builder serialNumber(String serial) {
            serialNumber = serial;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
