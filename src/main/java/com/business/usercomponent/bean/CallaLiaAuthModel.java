/*
 * Serializable response holder with a code, a success flag and a data block. The data block
 * carries a client id, an id token, user profile fields and a key whose fields match the id
 * token's.
 */
package com.business.usercomponent.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallaLiaAuthModel implements Serializable {

    public int code;
    public DataResult data;
    public boolean success;

    public class DataResult implements Serializable {

        public String clientId;
        public IdToken idToken;
        public User user;
        /**
         * Gson reads this field from the primary JSON name or from any of the three alternate
         * names, and writes it under the primary name.
         */
        @SerializedName(value = "5iIapSfVJlln0vU0OzUCH9", alternate = {"2AQClOaegaA7XecMSFx1p", "KxOuCIO7K7Gh1WbX9o7hb", "j5XagcZJ489oSLhkeQCyF"})
        public Key key;

        public class IdToken implements Serializable {

            public String refreshToken;
            public String raw;
            public long expiresAt;
        }

        public class User implements Serializable {

            public String nickname;
            public String legacyid;
            public String picture;
            public String openid;
        }

        public class Key implements Serializable {

            public long expiresAt;
            public String refreshToken;
            public String raw;
        }
    }
}
