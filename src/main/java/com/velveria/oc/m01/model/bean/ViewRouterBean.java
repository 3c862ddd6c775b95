/*
 * Plain data holder for a routing request: an int type, contentType and contentId, plus a
 * ParmaBean that can carry a calendar event and web share data. The nested classes are separate
 * value holders with getters and setters. ParmaBean references only CalendarEventBean and
 * WebShareBean, while TitleBarSettingBean, OnLineService and OperationTypeBean stand alone. The
 * only logic is WebShareBean.toShareBean, which copies share fields into an LXShareItem, and
 * getMiniPath, which substitutes an empty string for null.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.android.share.bean.LXShareItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ViewRouterBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Numeric codes with no validation here; unset ints read as 0, so a 0 cannot be told apart
     * from a missing value.
     */
    private int type;
    private int contentType;
    private int contentId;
    /**
     * Null until setParma is called, and getParma returns it as is, so callers must check for null
     * before reading its calendar or share data.
     */
    private ParmaBean parma;

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public ParmaBean getParma() {
        return parma;
    }

    public int getType() {
        return type;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setParma(ParmaBean parma) {
        this.parma = parma;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both fields start null and are independent, so a ParmaBean may hold a calendar event, share
     * data, both or neither.
     */
    public static class ParmaBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CalendarEventBean calendarEventBean;
        private WebShareBean share;


        public CalendarEventBean getCalendarEventBean() {
            return calendarEventBean;
        }

        public WebShareBean getShare() {
            return share;
        }

        public void setCalendarEventBean(CalendarEventBean calendarEventBean) {
            this.calendarEventBean = calendarEventBean;
        }

        public void setShare(WebShareBean share) {
            this.share = share;
        }

        public static class CalendarEventBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * These fields have package access, unlike the private fields of the sibling classes,
             * so code in this package can read them without the getters.
             */
            String address;
            String eventDesc;
            /**
             * Start and end dates are kept as raw strings; nothing here parses them or checks that
             * the end comes after the start.
             */
            String eventEndDate;
            String eventStartDate;
            String eventTitle;
            /**
             * Defaults to 0 when never set.
             */
            int remindDate;

            public String getAddress() {
                return address;
            }

            public String getEventDesc() {
                return eventDesc;
            }

            public String getEventEndDate() {
                return eventEndDate;
            }

            public String getEventStartDate() {
                return eventStartDate;
            }

            public String getEventTitle() {
                return eventTitle;
            }

            public int getRemindDate() {
                return remindDate;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setEventDesc(String eventDesc) {
                this.eventDesc = eventDesc;
            }

            public void setEventEndDate(String eventEndDate) {
                this.eventEndDate = eventEndDate;
            }

            public void setEventStartDate(String eventStartDate) {
                this.eventStartDate = eventStartDate;
            }

            public void setEventTitle(String eventTitle) {
                this.eventTitle = eventTitle;
            }

            public void setRemindDate(int remindDate) {
                this.remindDate = remindDate;
            }
        }

        public static class WebShareBean {
            /**
             * Passed to PatchProxy.proxy in toShareBean; each nested class declares its own static
             * field of this type.
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private String desc;
            private String imgUrl;
            private String link;
            private String miniPath;
            private String title;

            /**
             * Copies each of the five fields into a new LXShareItem, renaming desc to description
             * and imgUrl to img. It reads the fields directly, so a null miniPath stays null here,
             * whereas getMiniPath would give an empty string. The bean must be non-null, or
             * reading bean.title throws a NullPointerException.
             */
            public static LXShareItem toShareBean(WebShareBean bean) {
                // When PatchProxy reports the call as supported, its result is cast and returned
                // and the copying below is skipped.
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 5006455, new Class[]{WebShareBean.class}, LXShareItem.class);
                if (patchProxyResult.isSupported) {
                    return (LXShareItem) patchProxyResult.result;
                }
                LXShareItem item = new LXShareItem();
                item.setTitle(bean.title);
                item.setDescription(bean.desc);
                item.setLink(bean.link);
                item.setImg(bean.imgUrl);
                item.setMiniPath(bean.miniPath);
                return item;
            }

            public String getDesc() {
                return desc;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLink() {
                return link;
            }

            public String getMiniPath() {
                // Null is mapped to an empty string so callers can use the value without a null
                // check; an explicit empty string is returned unchanged.
                return miniPath == null ? "" : miniPath;
            }

            public String getTitle() {
                return title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setMiniPath(String miniPath) {
                this.miniPath = miniPath;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class TitleBarSettingBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String url;
            /**
             * The boolean getter and setter follow the isX/setX pattern, so the property name seen
             * by bean tools is transparent rather than isTransparent.
             */
            private boolean isTransparent;

            public String getUrl() {
                return url;
            }

            public boolean isTransparent() {
                return isTransparent;
            }

            public void setTransparent(boolean transparent) {
                isTransparent = transparent;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * 客服接待
         */
        public static class OnLineService {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String eventKey;
            /**
             * orderIds and productIds are stored as single strings; nothing here splits or parses
             * them.
             */
            private String orderIds;
            private String portalId;
            private String productIds;

            public String getEventKey() {
                return eventKey;
            }

            public String getOrderIds() {
                return orderIds;
            }

            public String getPortalId() {
                return portalId;
            }

            public String getProductIds() {
                return productIds;
            }

            public void setEventKey(String eventKey) {
                this.eventKey = eventKey;
            }

            public void setOrderIds(String orderIds) {
                this.orderIds = orderIds;
            }

            public void setPortalId(String portalId) {
                this.portalId = portalId;
            }

            public void setProductIds(String productIds) {
                this.productIds = productIds;
            }
        }
        public static class OperationTypeBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Defaults to 0 when never set; no range is enforced.
             */
            private int operationType;

            public int getOperationType() {
                return operationType;
            }

            public void setOperationType(int operationType) {
                this.operationType = operationType;
            }
        }
    }
}
