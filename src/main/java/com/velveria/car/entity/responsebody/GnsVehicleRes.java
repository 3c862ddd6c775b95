/*
 * Holds a three-level service listing as public fields with no accessors: services by name, each
 * with instances that carry a cNode and a list of addresses made of host, family and port.
 */
package com.velveria.car.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class GnsVehicleRes implements Serializable {

    public List<GnsData> serviceList;
    public static class GnsData implements Serializable{

        public String serviceName;

        public List<GnsServiceData> serviceInstanceList;

        public static class GnsServiceData implements Serializable{

            public String cNode;

            public List<GnsAddressData> addressInfo;

            public static class GnsAddressData implements Serializable{

                public String host;
                public String family;
                /**
                 * Primitive int, so a port that was never set reads as 0.
                 */
                public int port;

            }

        }

    }
}
