/*
 * Models an authentication response as nested serializable holders: a status code and a success
 * flag, plus a data block with a client id, an ID token, a key and a user profile. The ID token
 * and the key have the same shape: a raw value, a refresh token and an expiry.
 */
package com.prilania.businesses.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallaLiaAuthModel implements Serializable {
    public int code;
    public DataResult data;
    public boolean success;

    /**
     * This is a non-static inner class, so creating one in Java code needs an enclosing
     * CallaLiaAuthModel instance; the same holds for each nested holder below.
     */
    public class DataResult implements Serializable {
        public String clientId;
        public IdToken idToken;
        /**
         * Gson reads this field from the value name or any alternate name, and writes it back only
         * under value; if several of these names appear in the JSON, the one processed last wins.
         */
        @SerializedName(alternate = {"2AQClOaegaA7XecMSFx1p", "KxOuCIO7K7Gh1WbX9o7hb", "j5XagcZJ489oSLhkeQCyF"}, value = "5iIapSfVJlln0vU0OzUCH9")
        public Key key;
        public User user;

        public class IdToken implements Serializable {
            public long expiresAt;
            public String raw;
            public String refreshToken;

            public IdToken() {
            }
        }

        public class Key implements Serializable {
            public long expiresAt;
            public String raw;
            public String refreshToken;

            public Key() {
            }
        }

        public class User implements Serializable {
            /**
             * Maps the JSON key data_region to this camel-case field; the other User fields use
             * their Java names as JSON keys.
             */
            @SerializedName("data_region")
            public String dataRegion;
            public Language language;
            public String legacyid;
            public String nickname;
            public String openid;
            public String picture;

            public class Language implements Serializable {
                public String code;
                public String locale;

                public Language() {
                }
            }

            public User() {
            }
        }

        public DataResult() {
        }
    }
}
