/*
 * Stand-in for TakePhoto's batch crop (org.devio.takephoto; not served): the picked images, one output file
 * each in the cache, and which of them has been cropped.
 */
package org.devio.takephoto.model;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MultipleCrop {
    private final ArrayList<Uri> uris;
    private final ArrayList<Uri> outUris = new ArrayList<>();
    private final ArrayList<TImage> tImages = new ArrayList<>();
    private final TImage.FromType fromType;
    public boolean hasFailed;

    private MultipleCrop(ArrayList<Uri> uris, Activity activity, TImage.FromType fromType) {
        this.uris = uris;
        this.fromType = fromType;
        File dir = new File(activity.getCacheDir(), "takephoto_crop");
        dir.mkdirs();
        for (int i = 0; i < uris.size(); i++) {
            File out = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
            outUris.add(Uri.fromFile(out));
            tImages.add(TImage.of(out.getPath(), fromType));
        }
    }

    public static MultipleCrop of(ArrayList<Uri> uris, Activity activity, TImage.FromType fromType) throws TException {
        if (uris == null || uris.isEmpty()) {
            throw new TException(TExceptionType.TYPE_URI_NULL);
        }
        return new MultipleCrop(uris, activity, fromType);
    }

    public ArrayList<Uri> getUris() { return uris; }
    public ArrayList<Uri> getOutUris() { return outUris; }
    public ArrayList<TImage> gettImages() { return tImages; }

    /** Marks the image written to outUri cropped (or the batch failed); answers its index and whether it was the last. */
    public Map<String, Object> setCropWithUri(Uri outUri, boolean cropped) {
        if (!cropped) {
            hasFailed = true;
        }
        int index = outUris.indexOf(outUri);
        if (index >= 0) {
            tImages.get(index).setCropped(cropped);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("index", index);
        result.put("isLast", index == outUris.size() - 1);
        return result;
    }
}
