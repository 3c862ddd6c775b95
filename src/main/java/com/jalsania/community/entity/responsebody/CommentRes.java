/*
 * Groups comments into top, current and ordinary sections. Each is a public TopComment with a next
 * cursor, results and a total, read and written directly.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class CommentRes implements Serializable {

    public TopComment top;
    public TopComment current;
    public TopComment ordinary;


    public static class TopComment implements Serializable {
        public String next;
        public List<ResultsBean> results;
        public int total;
    }
}
