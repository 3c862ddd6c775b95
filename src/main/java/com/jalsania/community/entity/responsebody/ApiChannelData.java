/*
 * Serializable tree of channel definitions. Each node carries an id, key, name, show style, target
 * type and value, an icon styling block, filter groups, and child channels of the same type, so
 * channels can nest to any depth. FilterFields groups selectable ItemsDTO key/value options, and
 * each option has its own check flag. The node also has its own check flag and a default flag.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a node writes every non-null nested icon, filter and child recursively; all nested
 * types declared here implement Serializable, but the List instances held must also be
 * serializable.
 */
public class ApiChannelData implements Serializable {

    private ChannelIconDTO channelIcon;
    /**
     * Stored as channelId but exposed as getId and setId, so accessor-based binding sees the name
     * id.
     */
    private int channelId;
    /**
     * Recursive: each child is another ApiChannelData with its own children; null until set.
     */
    private List<ApiChannelData> children;
    private List<FilterFields> filterFields;
    /**
     * isCheck is exposed as isCheck() and setCheck, while isDefault is exposed as isIsDefault()
     * and setIsDefault, so the two flags follow different accessor patterns.
     */
    private boolean isCheck;
    private boolean isDefault;
    private String key;
    private String name;
    /**
     * Int style and target type codes read 0 when unset and are not interpreted in this class.
     */
    private int showStyle;
    private String stid;
    private int targetType;
    private String targetValue;

    public ChannelIconDTO getChannelIcon() {
        return channelIcon;
    }

    public List<ApiChannelData> getChildren() {
        return children;
    }

    public List<FilterFields> getFilterFields() {
        return filterFields;
    }

    public int getId() {
        return channelId;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public String getStid() {
        return stid;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setChannelIcon(ChannelIconDTO channelIcon) {
        this.channelIcon = channelIcon;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChildren(List<ApiChannelData> children) {
        this.children = children;
    }

    public void setFilterFields(List<FilterFields> filterFields) {
        this.filterFields = filterFields;
    }

    public void setId(int id) {
        this.channelId = id;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * Icon and background styling for a channel, with light and dark icon variants and separate
     * channel and feed backgrounds.
     */
    public static class ChannelIconDTO implements Serializable {
        private String backgroundType;
        private String channelBackgroundColor;
        private String channelBackgroundUrl;
        private String darkSelectedIcon;
        private String darkShowIcon;
        private String feedBackgroundColor;
        private String feedBackgroundUrl;
        /**
         * No setters are shown for the icon size, so a new instance reports 0 for both height and
         * width.
         */
        private int iconHeight;
        private int iconWidth;
        private String selectedIcon;
        private String selectedLineColor;
        private String showIcon;

        /**
         * A null value comes back as an empty string here, as it does for darkSelectedIcon,
         * darkShowIcon and selectedLineColor. The remaining string getters may return null.
         */
        public String getBackgroundType() {
            return backgroundType == null ? "" : backgroundType;
        }

        public String getChannelBackgroundColor() {
            return channelBackgroundColor;
        }

        public String getChannelBackgroundUrl() {
            return channelBackgroundUrl;
        }

        public String getDarkSelectedIcon() {
            return darkSelectedIcon == null ? "" : darkSelectedIcon;
        }

        public String getDarkShowIcon() {
            return darkShowIcon == null ? "" : darkShowIcon;
        }

        public String getFeedBackgroundColor() {
            return feedBackgroundColor;
        }

        public String getFeedBackgroundUrl() {
            return feedBackgroundUrl;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public String getSelectedIcon() {
            return selectedIcon;
        }

        public String getSelectedLineColor() {
            return selectedLineColor == null ? "" : selectedLineColor;
        }

        public String getShowIcon() {
            return showIcon;
        }

        public void setBackgroundType(String backgroundType) {
            this.backgroundType = backgroundType;
        }

        public void setChannelBackgroundColor(String channelBackgroundColor) {
            this.channelBackgroundColor = channelBackgroundColor;
        }

        public void setChannelBackgroundUrl(String channelBackgroundUrl) {
            this.channelBackgroundUrl = channelBackgroundUrl;
        }

        public void setDarkSelectedIcon(String darkSelectedIcon) {
            this.darkSelectedIcon = darkSelectedIcon;
        }

        public void setDarkShowIcon(String darkShowIcon) {
            this.darkShowIcon = darkShowIcon;
        }

        public void setFeedBackgroundColor(String feedBackgroundColor) {
            this.feedBackgroundColor = feedBackgroundColor;
        }

        public void setFeedBackgroundUrl(String feedBackgroundUrl) {
            this.feedBackgroundUrl = feedBackgroundUrl;
        }

        public void setSelectedIcon(String selectedIcon) {
            this.selectedIcon = selectedIcon;
        }

        public void setSelectedLineColor(String selectedLineColor) {
            this.selectedLineColor = selectedLineColor;
        }

        public void setShowIcon(String showIcon) {
            this.showIcon = showIcon;
        }
    }

    /**
     * A named filter group identified by key; items holds its selectable choices.
     */
    public static class FilterFields implements Serializable {
        private List<ItemsDTO> items;
        private String key;
        private String name;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One selectable choice; isCheck starts false and is flipped through setCheck.
         */
        public static class ItemsDTO implements Serializable {
            private boolean isCheck;
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
