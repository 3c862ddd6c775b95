package storage;

import com.jalsania.base.base.BaseApplication;

import java.io.File;

/**
 * The app's own folders on the device: photos the chat takes with the camera go to the images folder of
 * the app's external files (internal files when no external storage is mounted).
 */
public class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public File getImageDir() {
        File base = BaseApplication.getInstance().getExternalFilesDir(null);
        if (base == null) {
            base = BaseApplication.getInstance().getFilesDir();
        }
        File dir = new File(base, "images");
        dir.mkdirs();
        return dir;
    }

    private StorageManager() {
    }
}
