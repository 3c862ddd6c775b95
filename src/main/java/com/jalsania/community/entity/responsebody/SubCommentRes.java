/*
 * Pairs a page of ResultsBean comments with a next string. Both are public fields with no
 * accessors, and both stay null until assigned.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class SubCommentRes implements Serializable {

    public String next;
    public List<ResultsBean> results;

}
