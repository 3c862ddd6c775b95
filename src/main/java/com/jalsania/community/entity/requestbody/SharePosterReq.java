package com.jalsania.community.entity.requestbody;

/**
 * Body of asking for a share poster's barcode content. No caller builds one yet, so no field is mapped.
 */
public class SharePosterReq {
}
