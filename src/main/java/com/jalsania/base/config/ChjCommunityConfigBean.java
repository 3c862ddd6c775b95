/*
 * Holds community configuration: URLs, share texts and images, and int switches, with getters and,
 * for most fields, setters. Five getters (test-drive medal, Weibo topic, Weibo name, topic-detail
 * default picture, vehicle gallery tel) first return a PatchProxy.proxy result when it reports
 * isSupported. Next, on an overseas build, they read the same field straight from the Community
 * bean of ChjConfigHelper's English config, and only otherwise use this object's field. Some text
 * getters turn null into an empty string while the rest return the field as stored, so callers of
 * the latter must handle null. The nested PublishConfigBean and Config describe a vehicle series
 * id with a list of typed entries carrying show and require flags.
 */
package com.jalsania.base.config;

import com.jalsania.base.utils.LocaleUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class ChjCommunityConfigBean {

    /**
     * Passed to PatchProxy.proxy by each of the five proxied getters. Nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String inviteTestDriveMedal;
    private String eventURL;
    private String scenicPlot;
    private String vehicleGalleryTel;
    private String badgeShareNote;
    /**
     * updateRegionTime, eventEnabled, oneKeyLoginSwitch and helpCenterEnabled are ints that read
     * as 0 until their setters are called.
     */
    private int updateRegionTime;
    private String mypageCover;
    private int eventEnabled;
    private int oneKeyLoginSwitch;
    private int helpCenterEnabled;
    private String memberURL;
    private String inviteBuycarURL;
    private String inviteEntranceDetailUrl;
    private String inviteTestDriveURL;

    private String tabConfig;
    private String inviteTestDriveShareUrl;

    public String getInviteTestDriveMedal() {
        // When the proxy result reports isSupported, its value is cast to String and returned
        // before any locale check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020061,
                new Class[0], String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // The English value is returned as stored, so a null there stays null. The local branch
        // below differs: an unset local medal yields an empty string, but an unset English medal
        // yields null.
        if(LocaleUtils.isOverseasBuild()){
            return ChjConfigHelper.getInstance().getChjEnConfigBean().getCommunity().inviteTestDriveMedal;
        }
        return inviteTestDriveMedal == null ? "" : inviteTestDriveMedal;
    }

    public String getInviteTestDriveShareUrl() {
        // Null becomes an empty string. Unlike the medal getter above, there is no overseas
        // lookup, so every build gets this object's own value.
        return inviteTestDriveShareUrl == null ? "" : inviteTestDriveShareUrl;
    }

    /**
     * The live-share fields keep plain and English-named variants of title, description and image
     * side by side. Their getters never choose by locale, so the caller picks the variant. Of
     * these fields, only liveShareChjchannelcode has a setter.
     */
    private String liveShareMinPath;
    private String liveShareTitle;

    private String liveShareEnglishTitle;
    private String liveShareDescription;
    private String liveShareEnglishDescription;
    private String liveShareImage;
    private String liveShareEnglishImage;
    private String liveShareChjchannelcode;

    public String getShareWeiBoTopic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020058,
                new Class[0], String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // Reads the field on the English Community bean directly. Calling that bean's getter would
        // re-enter this overseas branch without end.
        if(LocaleUtils.isOverseasBuild()){
            return ChjConfigHelper.getInstance().getChjEnConfigBean().getCommunity().shareWeiBoTopic;
        }
        return shareWeiBoTopic;
    }

    public String getShareWeiBoLiXiangName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020059,
                new Class[0], String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // Same direct field read as the topic getter. A null English name is returned as null,
        // with no fallback to the local one.
        if(LocaleUtils.isOverseasBuild()){
            return ChjConfigHelper.getInstance().getChjEnConfigBean().getCommunity().shareWeiBoLiXiangName;
        }
        return shareWeiBoLiXiangName;
    }

    private String shareWeiBoTopic;

    public String getTopicdetaildefalutpic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020060,
                new Class[0], String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // Overseas builds take the English picture. Otherwise the local field is returned, and it
        // may be null.
        if(LocaleUtils.isOverseasBuild()){
            return ChjConfigHelper.getInstance().getChjEnConfigBean().getCommunity().topicdetaildefalutpic;
        }
        return topicdetaildefalutpic;
    }

    private String topicdetaildefalutpic;

    /**
     * Each live-share getter maps null to an empty string. For example, a title that was never
     * filled reads as an empty string rather than null.
     */
    public String getLiveShareTitle() {
        return liveShareTitle == null ? "" : liveShareTitle;
    }

    public String getLiveShareEnglishTitle() {
        return liveShareEnglishTitle == null ? "" : liveShareEnglishTitle;
    }

    public String getLiveShareDescription() {
        return liveShareDescription == null ? "" : liveShareDescription;
    }

    public String getLiveShareEnglishDescription() {
        return liveShareEnglishDescription == null ? "" : liveShareEnglishDescription;
    }

    public String getLiveShareImage() {
        return liveShareImage == null ? "" : liveShareImage;
    }

    public String getLiveShareEnglishImage() {
        return liveShareEnglishImage == null ? "" : liveShareEnglishImage;
    }

    public String getLiveShareChjchannelcode() {
        return liveShareChjchannelcode == null ? "" : liveShareChjchannelcode;
    }

    private String shareWeiBoLiXiangName;

    public String getLiveShareMinPath() {
        return liveShareMinPath == null ? "" : liveShareMinPath;
    }

    public String getBadgeShareNote() {
        return badgeShareNote == null ? "" : badgeShareNote;
    }

    /**
     * Unlike the share getters above, this and the plain getters that follow return null when the
     * field was never set.
     */
    public String getDeleteAccountURL() {
        return deleteAccountURL;
    }

    public int getEventEnabled() {
        return eventEnabled;
    }

    public String getEventURL() {
        return eventURL;
    }

    public int getHelpCenterEnabled() {
        return helpCenterEnabled;
    }

    public String getIntegralURL() {
        return integralURL;
    }

    public String getInviteBuycarURL() {
        return inviteBuycarURL;
    }

    public String getInviteEntranceDetailUrl() {
        return inviteEntranceDetailUrl;
    }

    public String getInviteTestDriveURL() {
        return inviteTestDriveURL;
    }

    public String getMemberURL() {
        return memberURL;
    }

    public String getMypageCover() {
        return mypageCover;
    }

    public int getOneKeyLoginSwitch() {
        return oneKeyLoginSwitch;
    }

    /**
     * Returns the publish configuration as a raw string. No method in this class converts it into
     * PublishConfigBean.
     */
    public String getPublishConfig() {
        return publishConfig;
    }

    public String getScenicPlot() {
        return scenicPlot;
    }

    public String getTabConfig() {
        return tabConfig;
    }

    public int getUpdateRegionTime() {
        return updateRegionTime;
    }

    public String getVehicleGalleryTel() {
        // Same proxy-then-locale order as the other four proxied getters. Only a non-overseas
        // build with an unsupported proxy result returns the local number.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020057,
                new Class[0], String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // Reads the English bean's field rather than its getter, which would otherwise recurse
        // through this branch.
        if(LocaleUtils.isOverseasBuild()){
            return ChjConfigHelper.getInstance().getChjEnConfigBean().getCommunity().vehicleGalleryTel;
        }
        return vehicleGalleryTel;
    }

    /**
     * Setters store the value as given, including null. Getters that map null to an empty string
     * still do so afterwards.
     */
    public void setBadgeShareNote(String badgeShareNote) {
        this.badgeShareNote = badgeShareNote;
    }

    public void setDeleteAccountURL(String deleteAccountURL) {
        this.deleteAccountURL = deleteAccountURL;
    }

    public void setEventEnabled(int eventEnabled) {
        this.eventEnabled = eventEnabled;
    }

    public void setEventURL(String eventURL) {
        this.eventURL = eventURL;
    }

    public void setHelpCenterEnabled(int helpCenterEnabled) {
        this.helpCenterEnabled = helpCenterEnabled;
    }

    public void setIntegralURL(String integralURL) {
        this.integralURL = integralURL;
    }

    public void setInviteBuycarURL(String inviteBuycarURL) {
        this.inviteBuycarURL = inviteBuycarURL;
    }

    public void setInviteEntranceDetailUrl(String inviteEntranceDetailUrl) {
        this.inviteEntranceDetailUrl = inviteEntranceDetailUrl;
    }

    /**
     * Sets only the local medal. An overseas build keeps returning the English bean's medal
     * whatever is set here.
     */
    public void setInviteTestDriveMedal(String inviteTestDriveMedal) {
        this.inviteTestDriveMedal = inviteTestDriveMedal;
    }

    public void setInviteTestDriveShareUrl(String inviteTestDriveShareUrl) {
        this.inviteTestDriveShareUrl = inviteTestDriveShareUrl;
    }

    public void setInviteTestDriveURL(String inviteTestDriveURL) {
        this.inviteTestDriveURL = inviteTestDriveURL;
    }

    public void setLiveShareChjchannelcode(String liveShareChjchannelcode) {
        this.liveShareChjchannelcode = liveShareChjchannelcode;
    }

    public void setMemberURL(String memberURL) {
        this.memberURL = memberURL;
    }

    public void setMypageCover(String mypageCover) {
        this.mypageCover = mypageCover;
    }

    public void setOneKeyLoginSwitch(int oneKeyLoginSwitch) {
        this.oneKeyLoginSwitch = oneKeyLoginSwitch;
    }

    public void setPublishConfig(String publishConfig) {
        this.publishConfig = publishConfig;
    }

    public void setScenicPlot(String scenicPlot) {
        this.scenicPlot = scenicPlot;
    }

    public void setShareWeiBoLiXiangName(String shareWeiBoLiXiangName) {
        this.shareWeiBoLiXiangName = shareWeiBoLiXiangName;
    }

    /**
     * Local value only. getShareWeiBoTopic ignores it on overseas builds or when the proxy result
     * is supported.
     */
    public void setShareWeiBoTopic(String shareWeiBoTopic) {
        this.shareWeiBoTopic = shareWeiBoTopic;
    }

    public void setTabConfig(String tabConfig) {
        this.tabConfig = tabConfig;
    }

    public void setTopicdetaildefalutpic(String topicdetaildefalutpic) {
        this.topicdetaildefalutpic = topicdetaildefalutpic;
    }

    public void setUpdateRegionTime(int updateRegionTime) {
        this.updateRegionTime = updateRegionTime;
    }

    public void setVehicleGalleryTel(String vehicleGalleryTel) {
        this.vehicleGalleryTel = vehicleGalleryTel;
    }

    private String deleteAccountURL;
    private String publishConfig;
    private String integralURL;

    /**
     * Pairs a vehicle series id with a list of Config entries. getConfig hands back the stored
     * list itself, so changes made through it show up in this bean; it is null if never set.
     */
    public static class PublishConfigBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String vehicleSeriesId;
        private List<Config> config;

        public List<Config> getConfig() {
            return config;
        }

        public String getVehicleSeriesId() {
            return vehicleSeriesId;
        }

        public void setConfig(List<Config> config) {
            this.config = config;
        }

        public void setVehicleSeriesId(String vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        /**
         * One entry of a publish configuration: a type string plus show and require flags. Only
         * type has a setter, so both flags stay false on an instance filled solely through these
         * methods.
         */
        public static class Config {

            public static ChangeQuickRedirect changeQuickRedirect;

            private String type;
            private boolean isShow;
            private boolean isRequire;

            public String getType() {
                return type;
            }

            public boolean isRequire() {
                return isRequire;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
