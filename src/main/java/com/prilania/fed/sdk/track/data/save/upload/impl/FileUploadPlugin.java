/*
 * Uploads a local file to object storage under a key grouped by the current hour. The storage must
 * be supplied through setStorage before uploadFile is called.
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import com.prilania.fed.sdk.track.data.save.upload.func.service.FileUploadService;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.Storage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUploadPlugin implements FileUploadService {
    private static String SERVICE_NAME ="filelogservice";
    private Storage storage;

    public static SimpleDateFormat yyyyMMddHH=new SimpleDateFormat("yyyy/MM/dd/HH");
    private static String ymdh="yyyy/MM/dd/HH";

    public FileUploadPlugin(){}

    public static String getCurrentHour(Date date)
    {
        return yyyyMMddHH.format(date);
    }

    /**
     * Returns null when the string does not match the pattern, since the parse error is swallowed.
     */
    public static Date stringToDate(String str,String pattern){
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date=null;
        try {
            //发生异常时的"输入字符串格式不正确，解析异常"是指输入字符串的格式和初期定义的SimpleDateFormat的时间格式不符。
            date = dateFormat.parse(str);
        } catch (Exception pe) {
        }
        return date;
    }

    @Override
    public boolean isServiceImpl(String serviceName) {
        return SERVICE_NAME.equals(serviceName);
    }

    @Override
    public void setStorage(Storage storage) throws Exception {
        this.storage = storage;
    }

    @Override
    public PutObjResult uploadFile(PutObjRequest obj) throws Exception {
        // A null request returns null without touching storage.
        if(obj==null)  return null;
        File file=new File(obj.getUploadFilePath());
        // The current time is formatted to the hour, parsed back and formatted again, so the key
        // is carlog/yyyy/MM/dd/HH/ plus the bare file name. For example, a file /data/x.log
        // uploaded during hour 14 lands under a key ending in /14/x.log.
        obj.setObjectKey("carlog/"+getCurrentHour(stringToDate(getCurrentHour(new Date()),ymdh))+"/"+file.getName());
        return  storage.putObject(obj);
    }
}
