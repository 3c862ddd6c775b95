package com.qiyukf;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). Marks a bean of the customer-service protocol whose @JsonField fields are read from and written to a JSON
 * object (see JsonUtils and the attachments' fromJson).
 */
public interface JsonModel {
}
