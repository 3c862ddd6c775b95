/*
 * Token response with public fields. isSuccess reports true only when access_token is non-empty.
 */
package com.prilania.android.callalia.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class RefreshTokenRes implements Serializable {
    public            int     code;
    public String id_token = "";
    public            String  token_type;
    public            long    expires_in;
    public            boolean incremental_scope;
    public String access_token = "";
    public            String  refresh_token;
    public            String  error;
    public            String  error_state;
    public            long    expires_time;

    /**
     * TextUtils.isEmpty treats null and "" alike. A reply with no access_token therefore fails
     * whether the field keeps its "" default or is set to null.
     */
    public boolean isSuccess(){
        return !TextUtils.isEmpty(access_token);
    }

}
