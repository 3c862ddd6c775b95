/*
 * Response holding a list of AUX entries, each with a connection string and a t_connect string.
 * ActivationHelper reads only the first entry's t_connect and sends it as the login proof. A null
 * or empty list makes ActivationHelper report an error instead.
 */
package com.prilania.android.callalia.bean;

import java.util.ArrayList;

public class AuxGetUserCodeRes {
    private ArrayList<AUX> aux;

    public ArrayList<AUX> getAux() {
        return aux;
    }

    public void setAux(ArrayList<AUX> aux) {
        this.aux = aux;
    }

    public static class AUX {
        private String connection;
        private String t_connect;

        public String getConnection() {
            return connection;
        }

        public String getT_connect() {
            return t_connect;
        }

        public void setConnection(String connection) {
            this.connection = connection;
        }

        public void setT_connect(String t_connect) {
            this.t_connect = t_connect;
        }
    }
}
