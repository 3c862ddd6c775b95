package com.jalsania.base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Pattern alphanumericPattern = Pattern.compile("^[0-9a-zA-Z\\u0000-\\u00FF]+$");
    private static Pattern licensePlatePattern = Pattern.compile("^[京,津,渝,沪,冀,晋,辽,吉,黑,苏,浙,皖,闽,赣,鲁,豫,鄂,湘,粤,琼,川,贵,云,陕,秦,甘,陇,青,台,内蒙古,桂,宁,新,藏,澳,军,海,航,警][A-Z][0-9,A-Z]{5}$");// 车牌号正则
    private static Pattern integerPattern = Pattern.compile("^[-\\+]?[\\d]*$");// 整数正则
    //国旗emoji、带圈字符
    private static Pattern emojiPattern = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);//脸font-emoji、符号font-emoji
    private static Pattern whitespacePattern = Pattern.compile("\t|\r|\n|\\s*");
    /**
     * 保留首尾字符，中间部分以*代替
     */
    public static String maskString(String username) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{username}, null, changeQuickRedirect, true, 5020358,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (TextUtils.isEmpty(username)) {
            return "";
        }
        if (username.length() < 2) {
            return username;
        }

        StringBuilder symbol = new StringBuilder();
        for (int i = 0; i < username.length() - 2; i++) {
            symbol.append("*");
        }
        return username.substring(0, 1) + symbol + username.substring(username.length() - 1);// maskString("BOB")=B*B

    }

    public static boolean isAlphanumericUTF(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5020341,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return alphanumericPattern.matcher(str).find();
    }

    /**
     *
     * @param pattern 格式，如%d–%d, %s
     * @param args    对应参数，格式请参考Formatter文档
     * @return String
     */
    public static String format(String pattern, Object... args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pattern, args}, null, changeQuickRedirect, true, 5020344,
                new Class[]{String.class, Object[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (pattern == null) {
            return "";
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null || "null".equals(args[i].toString().toLowerCase())) {
                args[i] = "";
            }
        }
        return String.format(Locale.US, pattern, args);
    }

    /**
     * 屏蔽以“.0”结尾的小数
     * @param value 格式，1.0、1.3，2.04
     * @return String
     */
    public static String stripZeroDecimal(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 5020360,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (isBlank(value)) {
            return "";
        }
        if (!value.contains(".")) {
            return value;
        }
        String strArr[] = value.split("\\.");
        String start = strArr[0];
        String decimal = strArr.length > 1 ? strArr[1] : "";
        String result;
        // 屏蔽0
        if (decimal.matches("0*")) {
            result = start;
        } else {
            result = value;
        }
        return result;
    }

    /**
     * 统计指定字符串出现的次数
     */
    public static int countOccurrences(String sourceText, String subText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceText, subText}, null, changeQuickRedirect, true,
                5020361, new Class[]{String.class, String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int count = 0, from = 0;
        if (subText.isEmpty()) {
            return count;
        }
        while (sourceText.indexOf(subText, from) != -1) {
            count++;
            from = sourceText.indexOf(subText, from) + subText.length();
        }
        return count;
    }

    public static boolean isLicensePlate(String licensePlate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{licensePlate}, null, changeQuickRedirect, true, 5020347,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        Matcher matcher = licensePlatePattern.matcher(licensePlate);
        return matcher.matches();
    }

    /**
     * @param c
     * @return 是否是汉字
     */
    public static boolean isChineseChar(char c) {
        if (c >= 0x4E00 && c <= 0x9fa5)// 根据字节码判断
            return true;
        return false;
    }

    public static boolean containsChinese(String strName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strName}, null, changeQuickRedirect, true, 5020355,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (strName == null)
            return false;
        char[] ch = strName.toCharArray();
        for (char c : ch) {
            if (isChineseChar(c))
                return true;
        }
        return false;
    }

    public static boolean isDigitsOnly(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5020352,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return TextUtils.isDigitsOnly(str);
        }
    }

    public static boolean isNumeric(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5020353,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return isDecimal(str);
        }
    }


    public static boolean isDecimal(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5020354,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        Matcher isNumber = pattern.matcher(str);
        return isNumber.matches();
    }

    public static boolean containsEmoji(CharSequence source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 5020348,
                new Class[]{CharSequence.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return emojiPattern.matcher(source).find();
    }

    public static boolean isBlank(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5020340,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return nullToEmpty(str).length() == 0;
    }

    public static boolean isInteger(String char_number) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{char_number}, null, changeQuickRedirect, true, 5020349,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return integerPattern.matcher(char_number).matches();
    }

    /**
     * url检测：非空且以http开头
     */
    public static boolean isUrl(String url){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 5020362,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean isUrl = true;
        if(TextUtils.isEmpty(url) || !url.startsWith("http")){
            isUrl = false;
        }
        return isUrl;
    }

    public static boolean allNotEmpty(String[] strings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strings}, null, changeQuickRedirect, true, 5020343,
                new Class[]{String[].class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (null == strings) {
            return false;
        }
        for (String string : strings) {
            if (TextUtils.isEmpty(string)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 连接字符串，跳过null参数
     */
    public static String concat(Object... args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, changeQuickRedirect, true, 5020342,
                new Class[]{Object[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (args == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(args.length * 16);
        for (int i = 0; i < args.length; i++) {
            final Object arg = args[i];
            if (arg != null) {
                builder.append(arg);
            }
        }
        return builder.toString();
    }

    public static String nullToEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * 隐藏手机号部分的隐私信息
     */
    public static String maskPhone(String phone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, null, changeQuickRedirect, true, 5020357,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 截断长字符串，显示省略号
     */
    public static String truncate(String src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 5020350,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (TextUtils.isEmpty(src)) {
            return "";
        }
        return src.length() > 16 ? src.substring(0, 16) + "..." : src;
    }

    /**
     * 截断长字符串，显示省略号
     */
    public static String truncateTo(String src,int end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src, new Integer(end)}, null, changeQuickRedirect, true,
                5020351, new Class[]{String.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (TextUtils.isEmpty(src)) {
            return "";
        }
        return src.length() > end ? src.substring(0, end) + "..." : src;
    }
    /**
     * 移除所有空格
     */
    public static String removeWhitespace(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5020359,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (str != null) {
            return whitespacePattern.matcher(str).replaceAll("");
        } else {
            return "";
        }
    }

    /**
     * 将前startTip位和后endTip位的数字之间的数字替换为*
     */
    public static String maskMiddle(String src, int startTip, int endTip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src, new Integer(startTip), new Integer(endTip)}, null,
                changeQuickRedirect, true, 5020346, new Class[]{String.class, int.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String pattern = "(?<=\\d{" + startTip + "})\\d(?=\\d{" + endTip + "})";
        return src.replaceAll(pattern, "*");
    }

    /**
     * 给EditText加限制：限制输入字符数、禁止输入空格
     *
     * @param editText
     */
    public static void addInputFilter(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 5020345,
                new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }

        InputFilter spaceInputFilter = new InputFilter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // 禁止输入空格
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end),
                                dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 5020339,
                        new Class[]{CharSequence.class, int.class, int.class, Spanned.class, int.class, int.class},
                        CharSequence.class);
                if (result.isSupported) {
                    return (CharSequence) result.result;
                }
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20),
                spaceInputFilter
        });
    }

    /**
     * 将全角转成半角
     */
    public static String toHalfWidth(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 5020356,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        char[] charArray = content.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == 12288) {
                charArray[i] = (char) 32;
            } else if (charArray[i] > 65280 && charArray[i] < 65375) {
                charArray[i] = (char) (charArray[i] - 65248);
            }
        }
        return new String(charArray);
    }
}
