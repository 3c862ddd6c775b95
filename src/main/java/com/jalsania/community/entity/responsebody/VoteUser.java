package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

/**
 * A user who voted for an option, shown by avatar.
 */
public class VoteUser implements Serializable {
    private String image;

    public VoteUser(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
