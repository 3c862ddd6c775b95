package constants;

/**
 * Keys of values kept in the app's MMKV stores.
 */
public class StorageKeys {

    /** The watched-video list (VideoReportCacheHelper), one Gson JSON string. */
    public static final String VIDEO_PLAY_BEANS = "video_play_beans";
}
