package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * One item of the pre-survey list of an order. The app reads no field of it, so none is mapped.
 */
public class SurveyListItemBean implements Serializable {
}
