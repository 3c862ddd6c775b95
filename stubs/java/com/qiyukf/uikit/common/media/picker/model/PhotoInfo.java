// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; a photo its media picker hands back (callers name only the type).
package com.qiyukf.uikit.common.media.picker.model;

public class PhotoInfo {
}
