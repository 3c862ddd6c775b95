/*
 * Filters tracking messages by event id and cache size, and forwards the ones it keeps to a
 * storage device chosen from the SDK config at construction.
 */
package com.prilania.fed.sdk.track.data.save;

import android.app.Application;
import android.content.Context;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.data.save.factory.Device;
import com.prilania.fed.sdk.track.data.save.factory.DeviceFactory;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;

public class LogService extends BaseService {


    private static final String TAG = "LogService";
    private Device mDevice;



    public LogService(Context applicationContext) {
        super(applicationContext);
        initService();
    }

    public LogService(Context applicationContext, LogServiceConfig config) {
        super(applicationContext,config);
        initService();
    }

    /**
     * Runs after the super constructor, which supplies the static application context and the
     * sdkConfig that pick the device.
     */
    private void initService() {
        mDevice= DeviceFactory.getDevice(BaseService.applicationContext,sdkConfig.getDevice());

    }

    public void putMessage(int eventId, String message) {

        // Nothing is stored when the SDK instance is missing or the channel type is 2.
        if(LiTrack.sharedInstance()!=null
                &&LiTrack.sharedInstance().getInternalConfig().getChannelType()!= 2)
        {
            // A message is kept only while the log folder is within the configured cache size;
            // beyond it new messages are dropped, not queued.
            if(LiTrack.sharedInstance().getConfigOptions().getmMaxCacheSize()>=FileUtil.getFolderSize(
                    new File(FileUtil.getTrackFilePath((Application) LiTrack.sharedInstance().getContext(),"/fedTrackLog/"))))
            {
                // 3xxx 归为 3000，2xxx 与 1xxx 原样保存，其余丢弃
                if(eventId%3000<1000&&eventId/3000==1)
                    eventId=3000;
                else if(eventId%2000<1000&&eventId/2000==1)
                {}
                else if(eventId%1000<1000&&eventId/1000==1)
                {}
                else
                    return;
                // For example, 3512 gives 3512%3000=512 and 3512/3000=1, so it is stored as 3000.
                // 2500 passes the 2000 test unchanged. 4200 fails all three tests and has already
                // returned.
                mDevice.putMsg(eventId,message);
            }
        }
    }


    public void starTactics() {
        mDevice.starTactics();
    }
}
