/*
 * Saves the content of a blob: URL shown in a WebView into the app's external Downloads folder.
 * buildBlobReaderScript returns a javascript: snippet that fetches the blob with XMLHttpRequest,
 * reads it as a base64 data URL and hands it back through getBase64FromBlobData. That callback
 * strips the data-URL prefix, decodes the bytes and writes them to a file named after the current
 * time, then shows a toast with the path or a failure message. The MIME type is kept in a field
 * between the two calls, so the script must be built before the page calls back.
 */
package com.velveria.oc.m01.view.widget.web;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.prilania.android.util.android.DateUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

/**
 * blob下载
 */
public class BlobDownloadBridge {
    /**
     * Each method first asks PatchProxy about the call through this field; when isSupported is
     * true the method returns at once, with the proxy's result where it has one, and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Set only by buildBlobReaderScript for a blob URL and read later when the page calls back; it
     * decides both the file extension and the prefix stripped from the data URL, and stays null
     * until a blob URL has been seen.
     */
    private String mimeType;

    public BlobDownloadBridge(Context context) {
        this.context = context;
    }

    /**
     * The script from buildBlobReaderScript calls this through a JavaScript object named Android,
     * so the bridge has to be exposed to the page under that name; WebView runs such calls off the
     * UI thread.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data) {
        if (PatchProxy.proxy(new Object[]{base64Data}, this, changeQuickRedirect, false, 5011997, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        saveBlobData(base64Data);
    }

    private void saveBlobData(String base64) {
        if (PatchProxy.proxy(new Object[]{base64}, this, changeQuickRedirect, false, 5011999, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The name is the local time in the pattern yyyy-MM-dd HH:mm:ss, so two saves within the
        // same second get the same name and the later one replaces the earlier file.
        String fileNameWithoutMime = DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // The extension comes from the stored MIME type, e.g. application/pdf gives pdf, so the
        // file becomes the timestamp followed by .pdf.
        String downloadIntoMime = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // App-specific external storage; the path below is built by joining the directory's string
        // form, a slash, the name and the extension.
        File dir_download = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File filePath = new File(dir_download + "/" + fileNameWithoutMime + "." + downloadIntoMime);
        writeBase64ToFile(base64, filePath, mimeType);
    }

    private void writeBase64ToFile(String base64Data, File path, String mime) {
        if (PatchProxy.proxy(new Object[]{base64Data, path, mime}, this, changeQuickRedirect, false, 5012000, new Class[]{String.class, File.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Decoding, writing and the success toast share one try, so a decode error, a missing
        // directory or a write error all end in the failure toast instead of reaching the
        // JavaScript caller.
        try {
            // the mime type is matched literally, so types like "image/svg+xml" are stripped too
            String b64File = base64Data.replaceFirst("^data:" + Pattern.quote(String.valueOf(mime)) + ";base64,", "");
            // Worked example: with mime application/pdf and input data:application/pdf;base64,AAAA
            // the prefix is removed and only AAAA is decoded, giving three zero bytes; if the
            // page's type differs from the stored one, the prefix stays in the decoder input.
            byte[] fileBytes = Base64.decode(b64File, Base64.DEFAULT);
            // Append is false, so an existing file with the same name is truncated and
            // overwritten.
            FileOutputStream fs = new FileOutputStream(path, false);
            try {
                fs.write(fileBytes);
                fs.flush();
            } finally {
                fs.close();
            }
            // Reached only after the whole array has been written; the message includes the full
            // file path.
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_webview_file_save_location, path.getPath()));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortCenteredRes(R.string.common_webview_file_save_failed);
        }
    }

    /**
     * Only URLs starting with blob get the download script, and only then is mimeType replaced;
     * any other URL yields a script that just logs to the console and leaves the earlier mimeType
     * in place.
     */
    public String buildBlobReaderScript(String url, String mime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, mime}, this, changeQuickRedirect, false, 5011998, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (url.startsWith("blob")) {
            this.mimeType = mime;
            // The script runs asynchronously in the page: the XHR loads the blob, FileReader turns
            // it into a data:<type>;base64,... string, and onloadend passes that string to
            // getBase64FromBlobData. A status other than 200 ends silently, so neither toast
            // appears.
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + url + "', true);" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobFile = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobFile);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            Android.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();";
        }
        return "javascript: console.log('It is not a Blob URL');";
    }
}
