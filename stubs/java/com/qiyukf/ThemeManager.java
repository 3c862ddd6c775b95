package com.qiyukf;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). The customer-service chat's colour theme. The app sets no theme of its own, so the default one applies: dark
 * body text (#333333), grey secondary text (#999999) on a white background.
 */
public final class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    private final Theme theme = new Theme("#FFFFFF", new TextStyle("#333333", "#999999"));

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public Theme getTheme() {
        return theme;
    }

    public static final class Theme {
        private final String backgroundColor;
        private final TextStyle textStyle;

        Theme(String backgroundColor, TextStyle textStyle) {
            this.backgroundColor = backgroundColor;
            this.textStyle = textStyle;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public TextStyle getTextStyle() {
            return textStyle;
        }
    }

    public static final class TextStyle {
        private final String fontColor;
        private final String secondaryFontColor;

        TextStyle(String fontColor, String secondaryFontColor) {
            this.fontColor = fontColor;
            this.secondaryFontColor = secondaryFontColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getSecondaryFontColor() {
            return secondaryFontColor;
        }
    }
}
