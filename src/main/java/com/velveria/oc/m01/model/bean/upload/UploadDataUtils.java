/*
 * Converts image data between PublishReq publishing requests and UploadImageBean records. Before
 * upload, the convertKoub/convertKoubei methods walk an IwomBean's surface plot, media and nested
 * dimensions, and turn each non-empty path not starting with http into an UploadImageBean. After
 * upload, convertPicBeansToKoubeiReq matches the uploaded beans to the original paths, writes the
 * returned url and pixel value back into the same IwomBean in place, and wraps it in a new
 * PublishReq. The convertTo methods copy four fields one-to-one between PicBean.ImagesBean and
 * UploadImageBean. Every method first asks PatchProxy.proxy and, when that result is supported,
 * returns it instead.
 */
package com.velveria.oc.m01.model.bean.upload;

import android.text.TextUtils;

import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.data.bean.UploadImageBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述: 上传数据转换帮助类
 */
public class UploadDataUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    //---------------------------------------------------------------------------- koubuei 发布口碑转换 ----------------------------------------------------------------------------

    public static UploadImageBean convertKoubImageToImageBean(PublishReq.IwomBean.MediasBean mediasBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediasBean}, null, changeQuickRedirect, true, 5006460, new Class[]{PublishReq.IwomBean.MediasBean.class}, UploadImageBean.class);
        if (result.isSupported) {
            return (UploadImageBean) result.result;
        }
        // A null bean or an empty image path yields null, which convertKoubeiImagesToImageBeans
        // filters out.
        if (mediasBean == null || TextUtils.isEmpty(mediasBean.getImage())) {
            return null;
        }

        // Paths beginning with http in any letter case are skipped and give null, so only other
        // paths become upload records.
        if (isHttpPathImage(mediasBean.getImage())) {
            return null;
        }

        UploadImageBean uploadImageBean = new UploadImageBean();
        // The pixel value goes into imageRes and the image path into localurl; the other fields of
        // the new bean keep their defaults.
        uploadImageBean.setImageRes(mediasBean.getPixel());
        uploadImageBean.setLocalurl(mediasBean.getImage());
        return uploadImageBean;
    }

    /**
     * Flattens a dimension tree depth first: for each dimension, its own media come first, then
     * everything from its second dimensions. For example, dimension A with local images a1 and a2
     * and a second dimension B with b1 gives [a1, a2, b1]. Null or empty input returns null, but
     * dimensions that hold no convertible image return an empty list.
     */
    public static List<UploadImageBean> convertKoubeiDimensionsBeanToImageBeans(List<PublishReq.IwomBean.DimensionsBean> dimensionsBeans) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dimensionsBeans}, null, changeQuickRedirect, true, 5006462, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (dimensionsBeans == null || dimensionsBeans.size() < 1) {
            return null;
        }

        List<UploadImageBean> uploadImageBeans = new ArrayList<>();
        for (int i = 0; i < dimensionsBeans.size(); i++) {
            List<UploadImageBean> beans = convertKoubeiImagesToImageBeans(dimensionsBeans.get(i).getMedias());
            if (beans != null && beans.size() > 0) {
                uploadImageBeans.addAll(beans);
            }

            // Recursion ends at a dimension whose second dimensions are null or empty, because
            // that call returns null.
            List<UploadImageBean> secondLevelBeans = convertKoubeiDimensionsBeanToImageBeans(dimensionsBeans.get(i).getSecondDimensions());
            if (secondLevelBeans != null && secondLevelBeans.size() > 0) {
                uploadImageBeans.addAll(secondLevelBeans);
            }
        }

        return uploadImageBeans;
    }

    /**
     * Null or empty input returns null. Otherwise order is kept and entries that convert to null
     * (empty or http paths) are dropped, so the result may be empty.
     */
    public static List<UploadImageBean> convertKoubeiImagesToImageBeans(List<PublishReq.IwomBean.MediasBean> mediasBeans) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediasBeans}, null, changeQuickRedirect, true, 5006461, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        if (mediasBeans == null || mediasBeans.size() < 1) {
            return null;
        }

        List<UploadImageBean> uploadImageBeans = new ArrayList<>();
        for (int i = 0; i < mediasBeans.size(); i++) {
            UploadImageBean uploadImageBean = convertKoubImageToImageBean(mediasBeans.get(i));
            if (uploadImageBean != null) {
                uploadImageBeans.add(uploadImageBean);
            }
        }
        return uploadImageBeans;
    }

    /**
     * Follows the same rules as convertKoubImageToImageBean, applied to the surface plot, with the
     * pixel value taken from getSurfacePlotFixel.
     */
    public static UploadImageBean convertKoubeiSurfacePlotToImageBean(PublishReq.IwomBean iwomBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iwomBean}, null, changeQuickRedirect, true, 5006463, new Class[]{PublishReq.IwomBean.class}, UploadImageBean.class);
        if (result.isSupported) {
            return (UploadImageBean) result.result;
        }

        if (iwomBean == null || TextUtils.isEmpty(iwomBean.getSurfacePlot())) {
            return null;
        }
        if (isHttpPathImage(iwomBean.getSurfacePlot())) {
            return null;
        }
        UploadImageBean uploadImageBean = new UploadImageBean();
        uploadImageBean.setImageRes(iwomBean.getSurfacePlotFixel());
        uploadImageBean.setLocalurl(iwomBean.getSurfacePlot());
        return uploadImageBean;
    }


    /**
     * Rewrites iwomBean in place and returns it inside a new PublishReq and PostBean. The surface
     * plot, core dimensions and dimensions are each matched against uploadImageBeans by their
     * original path, and any path with no matching bean keeps its old value. The setters below
     * receive the same list objects that convertDimensions was given, since it edits them in
     * place.
     */
    public static PublishReq convertPicBeansToKoubeiReq(PublishReq.IwomBean iwomBean, List<UploadImageBean> uploadImageBeans) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iwomBean, uploadImageBeans}, null, changeQuickRedirect, true, 5006464, new Class[]{PublishReq.IwomBean.class, List.class}, PublishReq.class);
        if (result.isSupported) {
            return (PublishReq) result.result;
        }


        PublishReq publishReq = new PublishReq();

        PublishReq.PostBean postBean = new PublishReq.PostBean();

        // The surface plot is replaced only when iwomBean is non-null, some upload beans exist and
        // a matching bean has a non-empty url.
        if (iwomBean != null && uploadImageBeans.size() > 0) {
            String surfacePlot = selectFromPicBeans(iwomBean.getSurfacePlot(), uploadImageBeans);
            if (!TextUtils.isEmpty(surfacePlot)) {
                iwomBean.setSurfacePlot(surfacePlot);
            }
        }
        // From here on iwomBean is used without a null check, so it must be non-null.
        List<PublishReq.IwomBean.DimensionsBean> coreDimensions = convertDimensions(iwomBean.getCoreDimensions(), uploadImageBeans);
        if (coreDimensions != null && coreDimensions.size() > 0) {
            iwomBean.setCoreDimensions(coreDimensions);
        }
        List<PublishReq.IwomBean.DimensionsBean> dimensionsBeans = convertDimensions(iwomBean.getDimensions(), uploadImageBeans);

        if (dimensionsBeans != null && dimensionsBeans.size() > 0) {
            iwomBean.setDimensions(dimensionsBeans);
        }


        // Only the post's iwom is filled; the other PublishReq and PostBean fields keep their
        // defaults.
        postBean.setIwom(iwomBean);
        publishReq.setPost(postBean);
        return publishReq;
    }


    /**
     * Does a linear search for the first upload bean whose getPrimitiveUrl equals primitiveUrl
     * exactly, and returns that bean's getUrl. Beans with an empty primitive url are skipped. For
     * example, with beans [(p=null), (p=/a.jpg, url=U1), (p=/a.jpg, url=U2)] and the input /a.jpg,
     * the result is U1. An empty input or no match returns null.
     */
    private static String selectFromPicBeans(String primitiveUrl, List<UploadImageBean> uploadImageBeans) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{primitiveUrl, uploadImageBeans}, null, changeQuickRedirect, true, 5006467, new Class[]{String.class, List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(primitiveUrl)) {
            return null;
        }

        for (int i = 0; i < uploadImageBeans.size(); i++) {
            String localurl = uploadImageBeans.get(i).getPrimitiveUrl();
            if (TextUtils.isEmpty(localurl)) {
                continue;
            }
            if (primitiveUrl.equals(localurl)) {
                return uploadImageBeans.get(i).getUrl();

            }
        }

        return null;
    }

    /**
     * Uses the same search as selectFromPicBeans, but returns the matching bean's getImageRes, the
     * pixel value, instead of its url.
     */
    private static String getPixeFromPicBeans(String primitiveUrl, List<UploadImageBean> uploadImageBeans) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{primitiveUrl, uploadImageBeans}, null, changeQuickRedirect, true, 5006468, new Class[]{String.class, List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(primitiveUrl)) {
            return null;
        }

        for (int i = 0; i < uploadImageBeans.size(); i++) {
            String localurl = uploadImageBeans.get(i).getPrimitiveUrl();
            if (TextUtils.isEmpty(localurl)) {
                continue;
            }
            if (primitiveUrl.equals(localurl)) {
                return uploadImageBeans.get(i).getImageRes();

            }
        }

        return null;
    }


    /**
     * Edits each media in place: its image is replaced by the uploaded url and its pixel by the
     * matched imageRes, each only when the lookup gives a non-empty string. Null or empty input is
     * returned as is; otherwise the same list is returned. Each media triggers two full scans of
     * beanList.
     */
    public static List<PublishReq.IwomBean.MediasBean> convertPicBeanToMediasBean(List<PublishReq.IwomBean.MediasBean> mediasBeans, List<UploadImageBean> beanList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediasBeans, beanList}, null, changeQuickRedirect, true, 5006466, new Class[]{List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (mediasBeans == null || mediasBeans.size() < 1) {
            return mediasBeans;
        }

        for (int i = 0; i < mediasBeans.size(); i++) {
            String imagePath = mediasBeans.get(i).getImage();
            String urlPath = selectFromPicBeans(imagePath, beanList);
            String pixePath = getPixeFromPicBeans(imagePath, beanList);
            if (!TextUtils.isEmpty(urlPath)) {
                mediasBeans.get(i).setImage(urlPath);
            }
            if (!TextUtils.isEmpty(pixePath)) {
                mediasBeans.get(i).setPixel(pixePath);
            }
        }

        return mediasBeans;
    }

    /**
     * Walks the dimensions recursively, updating the media of each dimension and then its second
     * dimensions in place. Null or empty input returns null; otherwise the same list is returned.
     */
    private static List<PublishReq.IwomBean.DimensionsBean> convertDimensions(List<PublishReq.IwomBean.DimensionsBean> dimensionsBeans, List<UploadImageBean> beanList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dimensionsBeans, beanList}, null, changeQuickRedirect, true, 5006465, new Class[]{List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (dimensionsBeans == null || dimensionsBeans.size() < 1) {
            return null;
        }

        for (int i = 0; i < dimensionsBeans.size(); i++) {

            List<PublishReq.IwomBean.MediasBean> mediasBeans = convertPicBeanToMediasBean(dimensionsBeans.get(i).getMedias(), beanList);
            if (mediasBeans != null && mediasBeans.size() > 0) {
                // convertPicBeanToMediasBean returns the list it was passed, so this set only
                // stores the same object again.
                dimensionsBeans.get(i).setMedias(mediasBeans);
            }

            List<PublishReq.IwomBean.DimensionsBean> secondDimensions = convertDimensions(dimensionsBeans.get(i).getSecondDimensions(), beanList);
            if (secondDimensions != null && secondDimensions.size() > 0) {
                dimensionsBeans.get(i).setSecondDimensions(secondDimensions);
            }
        }


        return dimensionsBeans;
    }


    //---------------------------------------------------------------------------- post 转换 ----------------------------------------------------------------------------

    public static PublishReq.PicBean.ImagesBean convertToReqImageBean(UploadImageBean uploadImageBean) {
        // Copies originUrl, imageRes, localurl and url into a new ImagesBean; a null argument
        // throws a NullPointerException at the first getter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uploadImageBean}, null, changeQuickRedirect, true, 5006458, new Class[]{UploadImageBean.class}, PublishReq.PicBean.ImagesBean.class);
        if (result.isSupported) {
            return (PublishReq.PicBean.ImagesBean) result.result;
        }
        PublishReq.PicBean.ImagesBean imagesBean = new PublishReq.PicBean.ImagesBean();
        imagesBean.setOriginUrl(uploadImageBean.getOriginUrl());
        imagesBean.setImageRes(uploadImageBean.getImageRes());
        imagesBean.setLocalurl(uploadImageBean.getLocalurl());
        imagesBean.setUrl(uploadImageBean.getUrl());
        return imagesBean;
    }

    /**
     * Converts one-to-one and keeps order, so the output has the same size as the input. A null
     * list throws on iteration, and null elements throw inside convertToReqImageBean.
     */
    public static List<PublishReq.PicBean.ImagesBean> convertToReqImageBeans(List<UploadImageBean> uploadImageBeans) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uploadImageBeans}, null, changeQuickRedirect, true, 5006459, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        List<PublishReq.PicBean.ImagesBean> imagesBeans = new ArrayList<>();

        for (UploadImageBean uploadImageBean : uploadImageBeans) {
            imagesBeans.add(convertToReqImageBean(uploadImageBean));
        }

        return imagesBeans;
    }


    /**
     * Reverse of convertToReqImageBean, copying the same four fields into a new UploadImageBean;
     * the argument must be non-null.
     */
    public static UploadImageBean convertToImageBean(PublishReq.PicBean.ImagesBean imagesBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagesBean}, null, changeQuickRedirect, true, 5006456, new Class[]{PublishReq.PicBean.ImagesBean.class}, UploadImageBean.class);
        if (result.isSupported) {
            return (UploadImageBean) result.result;
        }
        UploadImageBean uploadImageBean = new UploadImageBean();
        uploadImageBean.setImageRes(imagesBean.getImageRes());
        uploadImageBean.setLocalurl(imagesBean.getLocalurl());
        uploadImageBean.setOriginUrl(imagesBean.getOriginUrl());
        uploadImageBean.setUrl(imagesBean.getUrl());
        return uploadImageBean;
    }

    /**
     * Uses the same one-to-one, order-keeping mapping as convertToReqImageBeans, with the same
     * null behavior.
     */
    public static List<UploadImageBean> convertToImageBeans(List<PublishReq.PicBean.ImagesBean> imagesBeans) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagesBeans}, null, changeQuickRedirect, true, 5006457, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<UploadImageBean> uploadImageBeans = new ArrayList<>();

        for (PublishReq.PicBean.ImagesBean imagesBean : imagesBeans) {
            uploadImageBeans.add(convertToImageBean(imagesBean));
        }

        return uploadImageBeans;
    }


    //---------------------------------------------------------------------------- other ----------------------------------------------------------------------------

    private static boolean isHttpPathImage(String path) {
        // Returns true when the lowercased path has http at index 0, so values such as HTTP:,
        // https: or even httpfoo all count. The path must be non-null; callers in this class check
        // it with TextUtils.isEmpty first.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5006469, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (path.toLowerCase().indexOf("http") == 0) {
            return true;
        }
        return false;
    }

}
