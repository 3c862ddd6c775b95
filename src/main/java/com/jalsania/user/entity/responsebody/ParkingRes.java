/*
 * Two public fields, a pass flag and a URL, assigned directly without accessors.
 */
package com.jalsania.user.entity.responsebody;

/*停车场跳转 返回结构*/
public class ParkingRes {

    public boolean passed;
    public String url;

}
