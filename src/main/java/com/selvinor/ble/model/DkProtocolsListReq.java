/*
 * Request model holding an end_type string and a nested ICCEHw with terminal, rom_version and
 * client_version strings. It is filled through setters, and the nested object stays null until
 * attached with setIcce_hw.
 */
package com.selvinor.ble.model;

public class DkProtocolsListReq {

    private String end_type;
    private ICCEHw icce_hw;

    public String getEnd_type() {
        return end_type;
    }

    public ICCEHw getIcce_hw() {
        return icce_hw;
    }

    public void setEnd_type(String end_type) {
        this.end_type = end_type;
    }

    public void setIcce_hw(ICCEHw icce_hw) {
        this.icce_hw = icce_hw;
    }

    /**
     * Static nested class, so new DkProtocolsListReq.ICCEHw() creates it on its own without an
     * outer instance.
     */
    public static class ICCEHw {

        private String terminal;
        private String rom_version;
        private String client_version;

        public String getClient_version() {
            return client_version;
        }

        public String getRom_version() {
            return rom_version;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setClient_version(String client_version) {
            this.client_version = client_version;
        }

        public void setRom_version(String rom_version) {
            this.rom_version = rom_version;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        /**
         * Only this nested class overrides toString. Printing the outer request shows Object's
         * default class name and hash, not these fields.
         */
        @Override
        public String toString() {
            return "ICCEHw{" +
                   "terminal='" + terminal + '\'' +
                   ", rom_version='" + rom_version + '\'' +
                   ", client_version='" + client_version + '\'' +
                   '}';
        }
    }
}
