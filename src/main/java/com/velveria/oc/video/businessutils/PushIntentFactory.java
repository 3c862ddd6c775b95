/*
 * Turns push payloads and recommended-feed operation items into navigation. JSON is parsed into an
 * ActionPushBean, notification data is packed as extras into an Intent for DispatcherActivity, and
 * numeric type codes are mapped to destinations. For some codes an Intent is returned for the
 * caller to start (notification list, web page, question detail); others call CommunityRouter,
 * MiniAppRouter or ARouter directly and return null, as unmatched codes also do. handleOperation
 * also reports the operation as browsed through markOperationRead. Each method first calls
 * PatchProxy.proxy and returns its result when isSupported is set.
 */
package com.velveria.oc.video.businessutils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.component.DispatcherActivity;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.gui.detail.question.DetailQuestionActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video.DetailQuestionVideoRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.push.notificationlist.NotificationListActivity;
import com.velveria.oc.m01.web.LiWebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import okhttp3.HttpUrl;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushIntentFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Malformed JSON is caught, and an empty ActionPushBean is returned instead, so callers get a
     * bean with unset fields rather than an exception.
     */
    public static ActionPushBean parseAction(String notification) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{notification}, null, changeQuickRedirect, true, 5004081, new Class[]{String.class}, ActionPushBean.class);
        if (patchProxyResult.isSupported) {
            return (ActionPushBean) patchProxyResult.result;
        }
        Gson gsonBuilder = new Gson();
        try {
            return gsonBuilder.fromJson(notification, ActionPushBean.class);
        } catch (JsonSyntaxException e) {
            return new ActionPushBean();
        }
    }

    /**
     * Every argument is stored as an extra under a fixed key, and the Intent targets
     * DispatcherActivity. Renaming a key changes what the receiving activity finds under it. type
     * is stored as an int, and the remaining values are stored as strings.
     */
    public static Intent createPushIntent(Context context, String notificationTitle, String router, int type, String productId, String url, String category, String messageId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, notificationTitle, router, Integer.valueOf(type), productId, url, category, messageId}, null, changeQuickRedirect, true, 5004082, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        Intent intent = new Intent(context, DispatcherActivity.class);
        intent.putExtra("push_type", type);
        intent.putExtra("push_productid", productId);
        intent.putExtra("push_url", url);
        intent.putExtra("router", router);
        intent.putExtra("notification_title", notificationTitle);
        intent.putExtra("messageId", messageId);
        intent.putExtra("category", category);
        return intent;
    }

    /**
     * Returned Intents are for the caller to start. A null result means either that a
     * CommunityRouter call already handled the type, or that the type matched no case (for example
     * 11, 12 or 14).
     */
    public static Intent resolveJumpIntent(Context context, int type, String productId, String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(type), productId, url}, null, changeQuickRedirect, true, 5004083, new Class[]{Context.class, Integer.TYPE, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        switch (type) {
            case 0:
                // Code 0 exists only here; resolvePushIntent has no case for it and returns null.
                return notificationListIntent(context);
            case 1:
                CommunityRouter.openArticleDetail(context, productId);
                break;
            case 2:
                CommunityRouter.openImageTextDetail(context, productId);
                break;
            case 3:
                CommunityRouter.openVideoDetail(context, productId);
                break;
            case 4:
                CommunityRouter.openLabelDetail(context, productId);
                break;
            case 5:
                return webIntent(context, url);
            // Codes 6 and 7 share one destination: the question detail screen keyed by productId.
            case 6:
            case 7:
                return questionDetailIntent(context, productId);
            case 8:
                CommunityRouter.backfillProduct(context, productId);
                break;
            case 9:
                // Here 9 yields a question-video Intent, while resolvePushIntent sends 9 to
                // CommunityRouter.backfillProductAlt instead.
                return questionVideoDetailIntent(context, productId);
            case 10:
                CommunityRouter.openUgcArticleDetail(context, productId);
                break;
            case 13:
                CommunityRouter.openKouBeiDetail(context, productId);
                break;
            case 15:
                // The third argument is passed as an empty string.
                CommunityRouter.openTopicDetail(context, productId, "");
                break;
        }
        return null;
    }

    /**
     * Unless the proxy supplies a result, this returns a bare Intent with no component or extras;
     * context, vin and type are not read. The four helpers below it behave the same way.
     */
    private static Intent buildVinJumpIntent(Context context, String vin, int type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, vin, Integer.valueOf(type)}, null, changeQuickRedirect, true, 5004094, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        return patchProxyResult.isSupported ? (Intent) patchProxyResult.result : new Intent();
    }

    private static Intent buildVinTypeIntent(Context context, String vin, int type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, vin, Integer.valueOf(type)}, null, changeQuickRedirect, true, 5004096, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        return patchProxyResult.isSupported ? (Intent) patchProxyResult.result : new Intent();
    }

    private static Intent buildTypeIntent(Context context, int type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(type)}, null, changeQuickRedirect, true, 5004093, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        return patchProxyResult.isSupported ? (Intent) patchProxyResult.result : new Intent();
    }

    private static Intent buildVinJumpIntentAlt(Context context, String vin, int type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, vin, Integer.valueOf(type)}, null, changeQuickRedirect, true, 5004095, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        return patchProxyResult.isSupported ? (Intent) patchProxyResult.result : new Intent();
    }

    private static Intent buildTypeIntentAlt(Context context, int type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(type)}, null, changeQuickRedirect, true, 5004092, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        return patchProxyResult.isSupported ? (Intent) patchProxyResult.result : new Intent();
    }

    /**
     * Same mapping as resolveJumpIntent except that 0 is not handled and 9 goes through
     * CommunityRouter.backfillProductAlt and returns null instead of an Intent.
     */
    public static Intent resolvePushIntent(Context context, int type, String productId, String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(type), productId, url}, null, changeQuickRedirect, true, 5004084, new Class[]{Context.class, Integer.TYPE, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        switch (type) {
            case 1:
                CommunityRouter.openArticleDetail(context, productId);
                break;
            case 2:
                CommunityRouter.openImageTextDetail(context, productId);
                break;
            case 3:
                CommunityRouter.openVideoDetail(context, productId);
                break;
            case 4:
                CommunityRouter.openLabelDetail(context, productId);
                break;
            case 5:
                return webIntent(context, url);
            case 6:
            case 7:
                return questionDetailIntent(context, productId);
            case 8:
                CommunityRouter.backfillProduct(context, productId);
                break;
            case 9:
                CommunityRouter.backfillProductAlt(context, productId);
                break;
            case 10:
                CommunityRouter.openUgcArticleDetail(context, productId);
                break;
            case 13:
                CommunityRouter.openKouBeiDetail(context, productId);
                break;
            case 15:
                CommunityRouter.openTopicDetail(context, productId, "");
                break;
        }
        return null;
    }

    private static Intent notificationListIntent(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004091, new Class[]{Context.class}, Intent.class);
        // Opens NotificationListActivity with no extras.
        return patchProxyResult.isSupported ? (Intent) patchProxyResult.result : new Intent(context, NotificationListActivity.class);
    }

    /**
     * The url is passed unchanged under the key "web_url", and LiWebActivity receives it as given.
     */
    private static Intent webIntent(Context context, String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 5004090, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        Intent intent = new Intent(context, LiWebActivity.class);
        intent.putExtra("web_url", url);
        return intent;
    }

    private static void openMallProductDetail(Context context, String actionType, String productId) {
        // Static helper called only from handleOperation, for type 127, with actionType "0".
        if (!PatchProxy.proxy(new Object[]{context, actionType, productId}, null, changeQuickRedirect, true, 5004089, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            // The route carries actionType and productId as the type and value0 parameters and is
            // opened by MiniAppRouter; nothing is returned to the caller.
            String url = HttpUrl.get("https://app.example/app/communitypkg/MallProductDetailView").newBuilder().addQueryParameter("type", actionType).addQueryParameter("value0", productId).build().toString();
            MiniAppRouter couponActionManager = new MiniAppRouter();
            couponActionManager.openRoute(url);
        }
    }

    /**
     * The id travels under the key "parameter1"; questionVideoDetailIntent uses the same key for
     * its screen.
     */
    public static Intent questionDetailIntent(Context context, String id) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, id}, null, changeQuickRedirect, true, 5004088, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        Intent intent = new Intent(context, DetailQuestionActivity.class);
        intent.putExtra("parameter1", id);
        return intent;
    }

    public static Intent questionVideoDetailIntent(Context context, String id) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, id}, null, changeQuickRedirect, true, 5004087, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        Intent intent = new Intent(context, DetailQuestionVideoRecyclerViewActivity.class);
        intent.putExtra("parameter1", id);
        return intent;
    }

    /**
     * Dispatches on operationBean.getType() and always returns null when not proxied, because
     * every branch navigates directly instead of building an Intent. Types 1 to 4 are handled
     * first; the default branch then checks 127, 12, 13 and 15 before an inner switch for 6, 16,
     * 8, 9 and 10. Any other type navigates nowhere.
     */
    public static Intent handleOperation(Context context, RecommedBean.OperationBean operationBean) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, operationBean}, null, changeQuickRedirect, true, 5004085, new Class[]{Context.class, RecommedBean.OperationBean.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        Integer intentType = operationBean.getType();
        String productId = operationBean.getProductId();
        // result is not used
        operationBean.getWebsite().startsWith("http");
        Integer intentType2 = intentType;
        // getType() returns an Integer that is unboxed here, so a bean with no type fails at this
        // point.
        switch (intentType2.intValue()) {
            case 1:
                CommunityRouter.openArticleDetail(context, productId);
                break;
            case 2:
                CommunityRouter.openImageTextDetail(context, productId);
                break;
            case 3:
                CommunityRouter.openVideoDetail(context, productId);
                break;
            case 4:
                // Type 4 and type 12 both open the community label screen.
                CommunityRouter.openCommunityLabel(context, productId);
                break;
            default:
                if (intentType2.intValue() != 127) {
                    if (intentType2.intValue() != 12) {
                        if (intentType2.intValue() != 13) {
                            if (intentType2.intValue() != 15) {
                                switch (intentType2.intValue()) {
                                    case 6:
                                    case 16:
                                        // For 6 and 16 the website string itself is the route,
                                        // handed to a MiniAppRouter built with the context.
                                        new MiniAppRouter(context).openRoute(operationBean.getWebsite());
                                        break;
                                    case 8:
                                        ARouter.getInstance().build("/qa/detail/quimagetext").withString("parameter1", productId).navigation();
                                        break;
                                    case 9:
                                        // Unlike type 8, this route also carries the bean's stid
                                        // as an extra string parameter.
                                        ARouter.getInstance().build("/qa/detail/quvideo").withString("parameter1", productId).withString("stid", operationBean.getStid()).navigation();
                                        break;
                                    case 10:
                                        CommunityRouter.openUgcArticleDetail(context, productId);
                                        break;
                                }
                            } else {
                                CommunityRouter.openTopicDetail(context, productId, "");
                            }
                        } else {
                            CommunityRouter.openKouBeiDetail(context, productId);
                        }
                    } else {
                        CommunityRouter.openCommunityLabel(context, productId);
                    }
                } else {
                    // Type 127 opens the mall product detail route with action type "0" and the
                    // operation's productId.
                    openMallProductDetail(context, "0", productId);
                    break;
                }
                break;
        }
        // Runs after every branch, including unmatched types, so the operation is reported as
        // browsed even when no screen was opened.
        markOperationRead(operationBean);
        return null;
    }

    public static void markOperationRead(RecommedBean.OperationBean operationBean) {
        if (!PatchProxy.proxy(new Object[]{operationBean}, null, changeQuickRedirect, true, 5004086, new Class[]{RecommedBean.OperationBean.class}, Void.TYPE).isSupported) {
            // The request runs on the io scheduler with callbacks on the main thread. Both
            // callbacks are empty, so neither success nor failure changes any state or reaches the
            // caller.
            UserManager.getInstance().getUserApi().browseOperation(operationBean.getOperationContentId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAmSucceed(BaseResponse<Object> response) {
                }

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                }
            });
        }
    }
}
