/*
 * Turns channel configuration held in ApiChannelData into fragments, child names, numeric codes
 * and flags. A channel's targetType picks the route: type 1 yields a feed, or a
 * ChannelParentFragment when it has children of its own, type 2 maps its targetValue string to a
 * concrete fragment, and types 3 and 4 are only recognized by isSpecialTargetType.
 * createChildFragments, getChildNames and getDefaultChildIndex all walk data.getChildren() in list
 * order. Every method except isVideoListCode first hands its arguments to PatchProxy.proxy and
 * returns the patch result when isSupported is true, so its own body runs only when no patch
 * handles the call.
 */
package com.velveria.oc.m01.business.community.helper;

import android.text.TextUtils;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.velveria.oc.m01.business.community.fragment.common.ChannelParentFragment;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.home.fragment.attention.AttentionFragment;
import com.velveria.oc.m01.view.gui.home.fragment.praise.PraiseFragment;
import com.velveria.oc.m01.view.gui.home.fragment.question.QuestionFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendFragment;
import feed.RecommendFeedFragment;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragmentHelper {
    /**
     * Target types compared with getTargetType(); only 1 and 2 can produce fragments here, while 3
     * and 4 are what isSpecialTargetType reports.
     */
    private static final int TARGET_TYPE_FEED = 1;
    private static final int TARGET_TYPE_FRAGMENT = 2;
    private static final int TARGET_TYPE_TOPIC = 3;
    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TARGET_TYPE_BANNER = 4;

    private static final String RECOMMEND_VALUE = "recommend";
    private static final String VIDEO_LIST_VALUE = "videoList";
    private static final String ESSENCE_VALUE = "essence";
    private static final String KOU_BEI_VALUE = "kouBei";
    private static final String QA_LIST_VALUE = "QAList";
    private static final String FOLLOW_VALUE = "follow";
    private static final String NEWEST_VALUE = "newest";
    private static final String CAR_OWNER_VALUE = "carOwner";

    /**
     * NEWEST_CODE, CAR_OWNER_CODE and VIDEO_LIST_CODE are handed to the AttentionFragment
     * factories, and getChannelCode returns matching literals, e.g. "newest" gives 9.
     */
    public static final int NEWEST_CODE = 9;
    public static final int VIDEO_LIST_CODE = 8;
    public static final int CAR_OWNER_CODE = 7;
    public static final int FOLLOW_CODE = 3;
    public static final int RECOMMEND_CODE = 1;
    public static final int ESSENCE_CODE = 14;
    public static final int DEFAULT_CODE = 100;
    public static final int PRAISE_CODE = 3;

    /**
     * Builds one fragment per usable child of data, in child order; a null channel or one without
     * children gives an empty list.
     */
    public static List<BaseMvpFragment<?>> createChildFragments(ApiChannelData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5003674, new Class[]{ApiChannelData.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        List<BaseMvpFragment<?>> list = new ArrayList();
        if (data != null && !CollectionUtils.isListEmpty(data.getChildren())) {
            for (int i = 0; i < data.getChildren().size(); i++) {
                ApiChannelData child = data.getChildren().get(i);
                int targetType = child.getTargetType();
                // Type 1 children become feeds and type 2 children go through createFragmentAt;
                // any other type, including 3 and 4, is skipped, so list positions can fall behind
                // child positions. Example: child types [1, 3, 2] give two fragments, and the type
                // 2 child still receives index 2.
                if (targetType != TARGET_TYPE_FEED) {
                    if (targetType == TARGET_TYPE_FRAGMENT) {
                        BaseMvpFragment<?> fragment = createFragmentAt(child, i);
                        // An unrecognized targetValue yields null, and that child is dropped
                        // instead of added.
                        if (fragment != null) {
                            list.add(fragment);
                        }
                    }
                } else if (CollectionUtils.isListEmpty(child.getChildren())) {
                    // A type 1 child with no children of its own becomes a CommonFeedFragment that
                    // is given its position i.
                    list.add(new CommonFeedFragment(child, true, i));
                } else {
                    // A type 1 child with its own children becomes a ChannelParentFragment, which
                    // is not given a position.
                    list.add(ChannelParentFragment.newInstance(child));
                }
            }
            return list;
        }
        return list;
    }

    public static String[] getChildNames(ApiChannelData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5003678, new Class[]{ApiChannelData.class}, String[].class);
        if (patchProxyResult.isSupported) {
            return (String[]) patchProxyResult.result;
        }
        // Names come one per child whatever its target type, so this array can be longer than the
        // createChildFragments list. data is dereferenced before any check, so it must be
        // non-null.
        if (CollectionUtils.isListEmpty(data.getChildren())) {
            return new String[0];
        }
        String[] strArr = new String[data.getChildren().size()];
        for (int i = 0; i < data.getChildren().size(); i++) {
            strArr[i] = data.getChildren().get(i).getName();
        }
        return strArr;
    }

    public static int getChannelCode(ApiChannelData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5003677, new Class[]{ApiChannelData.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // A null channel maps to 100, the same value as DEFAULT_CODE.
        if (data == null) {
            return 100;
        }
        String targetValue = data.getTargetValue();
        // A null targetValue is switched as "" because a switch on a null String throws
        // NullPointerException; "" matches no case and reaches the default, as do "kouBei" and
        // "QAList".
        switch (targetValue == null ? "" : targetValue) {
            case "essence":
                return 14;
            case "follow":
                return 3;
            case "newest":
                return 9;
            case "carOwner":
                return 7;
            case "recommend":
                return 1;
            case "videoList":
                return 8;
            default:
                return 100;
        }
    }

    private static BaseMvpFragment createFragment(ApiChannelData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5003680, new Class[]{ApiChannelData.class}, BaseMvpFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseMvpFragment) patchProxyResult.result;
        }
        return createFragmentForType(data, null, -1);
    }

    /**
     * Only "kouBei" uses the vehicle argument. An unknown target value returns null, which callers
     * must handle.
     */
    private static BaseMvpFragment createFragmentForType(ApiChannelData data, String vehicle, int index) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, vehicle, new Integer(index)}, null, changeQuickRedirect, true, 5003682, new Class[]{ApiChannelData.class, String.class, Integer.TYPE}, BaseMvpFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseMvpFragment) patchProxyResult.result;
        }
        // data must be non-null; its targetValue is normalized the same way as in getChannelCode.
        String targetValue = data.getTargetValue();
        switch (targetValue == null ? "" : targetValue) {
            case "QAList":
                // index is forwarded to each constructed fragment; callers pass -1 when no
                // position applies.
                return new QuestionFragment(index);
            case "essence":
                return new CommonFeedFragment(data, true, index);
            case "follow":
                return new RecommendFeedFragment(data, true, index);
            case "kouBei":
                return PraiseFragment.newInstance(vehicle, index);
            case "newest":
                // The three AttentionFragment cases differ only in the code they pass: 9, 7 or 8.
                return AttentionFragment.newInstanceWithIndex(NEWEST_CODE, index);
            case "carOwner":
                return AttentionFragment.newInstanceWithIndex(CAR_OWNER_CODE, index);
            case "recommend":
                return new RecommendFragment(data, true, index);
            case "videoList":
                return AttentionFragment.newInstanceWithIndex(VIDEO_LIST_CODE, index);
            default:
                return null;
        }
    }

    /**
     * Passes a null vehicle, so a "kouBei" child becomes PraiseFragment.newInstance(null, index).
     */
    private static BaseMvpFragment createFragmentAt(ApiChannelData data, int index) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, new Integer(index)}, null, changeQuickRedirect, true, 5003681, new Class[]{ApiChannelData.class, Integer.TYPE}, BaseMvpFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseMvpFragment) patchProxyResult.result;
        }
        return createFragmentForType(data, null, index);
    }

    /**
     * Returns the position of the first child whose isIsDefault() is true, or 0 when data is null,
     * has no children or none is flagged. Example: flags [false, true, true] give 1.
     */
    public static int getDefaultChildIndex(ApiChannelData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5003684, new Class[]{ApiChannelData.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        if (data == null || CollectionUtils.isListEmpty(data.getChildren())) {
            return 0;
        }
        for (int i = 0; i < data.getChildren().size(); i++) {
            if (data.getChildren().get(i).isIsDefault()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps the same targetValue strings as createFragmentForType but through constructors and
     * factories without an index, and falls back to a CommonFeedFragment for an unknown or null
     * value instead of returning null. apiChannelData must be non-null.
     */
    public static BaseMvpFragment createDefaultFragment(ApiChannelData apiChannelData) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{apiChannelData}, null, changeQuickRedirect, true, 5003679, new Class[]{ApiChannelData.class}, BaseMvpFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseMvpFragment) patchProxyResult.result;
        }
        String targetValue = apiChannelData.getTargetValue();
        switch (targetValue == null ? "" : targetValue) {
            case "QAList":
                return new QuestionFragment();
            case "essence":
                return new CommonFeedFragment(apiChannelData, true);
            case "follow":
                return new RecommendFeedFragment(apiChannelData, true);
            case "kouBei":
                // Here "kouBei" gets a PraiseFragment built without any vehicle argument.
                return new PraiseFragment();
            case "newest":
                return AttentionFragment.newInstance(NEWEST_CODE);
            case "carOwner":
                return AttentionFragment.newInstance(CAR_OWNER_CODE);
            case "recommend":
                return new RecommendFragment(apiChannelData, true);
            case "videoList":
                return AttentionFragment.newInstance(VIDEO_LIST_CODE);
            default:
                return new CommonFeedFragment(apiChannelData, true);
        }
    }

    /**
     * Builds a fragment for the channel itself rather than its children; vehicle is passed
     * through, so a type 2 "kouBei" channel becomes PraiseFragment.newInstance(vehicle, -1).
     */
    public static BaseMvpFragment createFragmentForVehicle(ApiChannelData data, String vehicle) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, vehicle}, null, changeQuickRedirect, true, 5003675, new Class[]{ApiChannelData.class, String.class}, BaseMvpFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseMvpFragment) patchProxyResult.result;
        }
        if (data == null) {
            return null;
        }
        BaseMvpFragment<?> abstractFeedFragment = null;
        int targetType = data.getTargetType();
        // Types other than 1 and 2 leave the result null, as does a type 2 channel with an unknown
        // targetValue.
        if (targetType != TARGET_TYPE_FEED) {
            if (targetType == TARGET_TYPE_FRAGMENT) {
                abstractFeedFragment = createFragmentForType(data, vehicle, -1);
            }
        } else if (CollectionUtils.isListEmpty(data.getChildren())) {
            // Unlike in createChildFragments, this CommonFeedFragment is built without a position
            // argument.
            abstractFeedFragment = new CommonFeedFragment(data, true);
        } else {
            abstractFeedFragment = ChannelParentFragment.newInstance(data);
        }
        return abstractFeedFragment;
    }

    public static boolean isSpecialTargetType(ApiChannelData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5003683, new Class[]{ApiChannelData.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // data must be non-null; these are the types that neither createChildFragments nor
        // createFragmentForVehicle turns into a fragment.
        return data.getTargetType() == TARGET_TYPE_TOPIC || data.getTargetType() == TARGET_TYPE_BANNER;
    }

    /**
     * This check is not routed through the redirect.
     */
    public static boolean isVideoListCode(int code) {
        // 8 is also what getChannelCode returns for "videoList".
        return code == VIDEO_LIST_CODE;
    }

    public static boolean isVideoList(ApiChannelData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5003676, new Class[]{ApiChannelData.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (data == null) {
            return false;
        }
        // TextUtils.equals treats a null targetValue as unequal to "videoList", so a missing value
        // gives false.
        return TextUtils.equals("videoList", data.getTargetValue());
    }
}
