package com.jalsania.community.entity.requestbody;

import java.io.Serializable;

/**
 * Body of an operation on a comment (delete): the comment id and its type.
 */
public class OperationReq implements Serializable {
    public String id;
    public int type;

    public String getId() {
        return id;
    }
}
