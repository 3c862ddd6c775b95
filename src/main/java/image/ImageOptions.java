/*
 * Holds the settings for loading one image: the id given to the constructor, placeholder, scale,
 * shape, size and source location, plus load status and a listener for the outcome. Callers fill
 * it through setters, and the getters hand the values to whatever performs the load. setLocalPath
 * normalises the location when it is written. When no location was set, getLocalPath derives one
 * from requestCode the first time it is read. getLocalPath and setLocalPath first pass the call to
 * PatchProxy.proxy and return early when it reports the call as supported.
 */
package image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.load.glide.CornerRadii;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;

/**
 * 图片加载配置
 */
public class ImageOptions {

    /**
     * Shared by every instance and passed to each PatchProxy.proxy call below; like any static
     * reference, it is null until assigned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATE_LOADING     = 1,
            STATE_SUCCESS     = 2,
            STATE_FAILED      = 3,
            STATE_CANCELLED   = 4;

    public static final int
            ALIGN_DEFAULT = 0,
            ALIGN_START   = 1,
            ALIGN_END     = 2;

    private int  imageId;
    private int  placeholderRes;
    private boolean fadeIn;
    private ImageChangeListener imageChangeListener;
    /**
     * Starts as an empty string, not null, so getLocalPath builds a default until setLocalPath
     * stores a non-empty value.
     */
    private String localPath = "";
    private String urlText = "";
    private float  aspectRatio;
    private boolean loaded;
    private int loadedCount=0;
    private int scaleType = 2;
    private boolean circle;
    private CornerRadii displayLoader;
    /**
     * Boxed, so it stays null until setCornerRadius is called, and that setter also accepts null.
     */
    private Integer cornerRadius;
    private int requestCode;
    private int height;
    private ImageSize imageSize;
    private int width;
    private boolean keepOriginal;

    public int getLoadedCount() {
        return loadedCount;
    }
    /**
     * Keeps a single listener: a second call replaces the first instead of adding to it, and
     * clearImageChangeListener sets it back to null.
     */
    public void addImageChangeListener(ImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }


    /**
     * Returns an empty string instead of null, because setUrlText stores whatever it receives,
     * null included.
     */
    public String getUrlText() {
        return  (urlText == null ? "" : urlText);
    }

    public ImageChangeListener getImageChangeListener() {
        return imageChangeListener;
    }

    public CornerRadii getDisplayLoader() {
        return displayLoader;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public int getImageId() {
        return imageId;
    }

    public String getLocalPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5019179, new Class[]{}, String.class);if (proxyResult.isSupported) {return (String) proxyResult.result;}
        if(TextUtils.isEmpty(localPath)){
            localPath = "res://" + "" + File.separator + requestCode;
        }
        return localPath;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getScaleType() {
        return scaleType;
    }

    public boolean isCircle() {
        return circle;
    }

    public Integer getCornerRadius() {
        return cornerRadius;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFailed() {
        return loaded;
    }

    public boolean isFadeIn() {
        return fadeIn;
    }

    public boolean isKeepOriginal() {
        return keepOriginal;
    }

    public void setKeepOriginalSize(boolean keepOriginal) {
        this.keepOriginal = keepOriginal;
    }

    /**
     * Asks for the loaded bitmap itself (setNeedBitmap and setNotifyBitmap are two names for it);
     * the bitmap reaches the caller through its ImageChangeListener.
     */
    private boolean needBitmap;

    public void setNeedBitmap(boolean needBitmap) {
        this.needBitmap = needBitmap;
    }

    public void setNotifyBitmap(boolean notifyBitmap) {
        setNeedBitmap(notifyBitmap);
    }

    public boolean isNeedBitmap() {
        return needBitmap;
    }

    /**
     * Sets only imageId; every other field keeps its default, for example scaleType 2, empty
     * localPath and urlText, and a null listener.
     */
    public ImageOptions(int imageId) {
        this.imageId = imageId;
    }

    public void clearImageChangeListener(){
        this.imageChangeListener =null;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public void setUrlText( String urlText) {
        this.urlText = urlText;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setDisplayLoader(CornerRadii displayLoader) {
        this.displayLoader = displayLoader;
    }

    public void setImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setCornerRadius(Integer cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLocalPath(String images_thumb) {
        if(PatchProxy.proxy(new Object[]{images_thumb}, this, changeQuickRedirect, false, 5019180, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        if (!TextUtils.isEmpty(images_thumb)) {
            if (!images_thumb.contains("http")){
                if(images_thumb.startsWith("file:")){
                    localPath = images_thumb;
                }else{
                    localPath = "file://"+images_thumb;
                }
            }else{
                localPath = images_thumb;
            }
        }

    }
    /**
     * Callback read through getImageChangeListener: onImageChanged carries the view, the bitmap
     * and a uri string, while onFailed takes no arguments.
     */
    public  interface  ImageChangeListener {
        void onImageChanged(View view, Bitmap resource, String uri);

        void onFailed();
    }
}
