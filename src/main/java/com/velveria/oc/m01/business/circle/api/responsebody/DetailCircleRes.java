/*
 * Single-field response body carrying the URL returned by getQuestionnaireUrl.
 */
package com.velveria.oc.m01.business.circle.api.responsebody;

import java.io.Serializable;

public class DetailCircleRes implements Serializable {

    public String url;


}
