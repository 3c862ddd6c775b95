/*
 * Static helpers that build strings from a vehicle identification string: adding a timestamp or a
 * fixed tag in front, dropping the first characters, replacing inner characters with asterisks,
 * building a code from the last seven characters, hex-encoding the last sixteen, and looking up a
 * model code in vehicle resources. Every method first calls PatchProxy.proxy and returns its value
 * when isSupported is set. Methods that slice the input check its length first and return their
 * own fallback for short, empty or null input.
 */
package app.util2;

import android.text.TextUtils;

import com.velveria.car.model.VehicleResourcesBeanV2;
import com.velveria.oc.m01.vehicle.callalia.helper.LiResourcesHelper;
import com.velveria.oc.m01.vendor.vivo.VivoModelNames;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * VIN 等字符串的脱敏与格式化工具
 */
public class MaskUtil {
    /**
     * Passed to PatchProxy.proxy by every static method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 在vin码前面添加时间戳
     */
    public static String withTimestamp(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017461,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        // Joins the millisecond clock, in decimal, with the input. A null input adds the text null
        // after the digits.
        return System.currentTimeMillis() + vin;
    }

    /**
     * 去掉vin码的前两位
     */
    public static String trimLeadingPair(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017463,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        // Example: ABC becomes C. Input of two characters or fewer, and empty or null input, comes
        // back unchanged.
        return (!TextUtils.isEmpty(vin) && vin.length() > 2) ? vin.substring(2) : vin;
    }

    /**
     * 隐藏vin码的某一部分
     */
    public static String maskSegment(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017460,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        // Needs at least 18 characters. substring(4, 12) is the eight characters at indices 4 to
        // 11, and replace swaps every occurrence of that run for a single asterisk. So an
        // 18-character input with one occurrence comes back as 11 characters.
        return (!TextUtils.isEmpty(vin) && vin.length() >= 18)
                ? vin.replace(vin.substring(4, 12), "*")
                : vin;
    }


    /**
     * 前两位和后两位保留原样，中间隐藏
     */
    public static String maskEnds(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017459,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        // Null, empty or one-character input gives an empty string, not the input.
        if (TextUtils.isEmpty(vin) || vin.length() < 2) return "";
        String start = vin.substring(0, 2);
        // Math.max keeps the tail from overlapping the head. With ABC, end is just C and the loop
        // adds nothing, so ABC comes back. With ABCDE, the loop adds one asterisk, giving AB*DE.
        String end = vin.substring(Math.max(2, vin.length() - 2));
        StringBuilder sb = new StringBuilder(start);
        for (int i = 2; i < vin.length() - 2; i++) sb.append("*");
        sb.append(end);
        return sb.toString();
    }


    /**
     * 例如从第 n 位到第 m 位被替换为（例如 VIN 号中的部分数字被 * 代替）
     * 只隐藏四位
     */
    public static String maskRange(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017458,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        // Input that is null, empty or shorter than 17 characters is returned as is. Longer input
        // is masked at indices 3 to 6 only, so ABCDEFGHJKLMNPRST becomes ABC****HJKLMNPRST.
        if (TextUtils.isEmpty(vin) || vin.length() < 17) return vin;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < vin.length(); i++) {
            if (i >= 3 && i <= 6)  // 第4位到第7位隐藏 (index 3~6)
                sb.append("*");
            else sb.append(vin.charAt(i));
        }
        return sb.toString();
    }


    /**
     * 前3位：固定字母【BTM】
     * 后7位：从VIN号后截取长度为7的字符
     */
    public static String toBtmCode(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017457,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        // Needs at least 8 characters. Example: ABCDEFGHJK gives BTM plus DEFGHJK, that is
        // BTMDEFGHJK.
        if (TextUtils.isEmpty(vin) || vin.length() <= 7) return "";
        return "BTM" + vin.substring(vin.length() - 7);
    }

    /**
     * 将最后16个字符倒序转为十六进制，并在第4、6、8、10个字符前插入"-"
     */
    public static String toHexSerial(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017456,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        if (vin != null && vin.length() >= 16) {
            StringBuilder hex = new StringBuilder();
            // startIndex is the last index and endIndex lies 15 before it, so the loop reads
            // exactly the last 16 characters, from the end backwards.
            int startIndex = vin.length() - 1;
            int endIndex = vin.length() - 1 - 15;
            int step = 0;
            for (int i = startIndex; i >= endIndex; i--, step++) {
                // A dash goes before the 5th, 7th, 9th and 11th character read. When each
                // character gives two hex digits (codes 0x10 to 0xFF), the 32 digits fall into
                // groups of 8-4-4-4-12. For example, the character 1 gives 31.
                if (step == 4 || step == 6 || step == 8 || step == 10) hex.append("-");
                // The character's UTF-16 value is hex-encoded with no padding. A code below 0x10
                // adds one digit, and codes above 0xFF add three or four.
                int codePoint = vin.charAt(i);
                hex.append(Integer.toHexString(codePoint));
            }
            return hex.toString();
        }
        return "";
    }

    /**
     * 根据车辆配置获取vivo车型编码，缺少前缀时补上
     */
    public static String getVivoModelCode(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017464,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        // Empty or null input skips the lookup and returns the same fixed default model code that
        // is used below.
        if (TextUtils.isEmpty(vin))
            return "lixiang_L9Max";
        String modleCode = "lixiang_L9Max";
        VehicleResourcesBeanV2 vehicleResourcesBeanV2 = (VehicleResourcesBeanV2) LiResourcesHelper.Companion.findResourcesByVin(vin, "");
        if (vehicleResourcesBeanV2 != null) {
            VehicleResourcesBeanV2.VehicleResourcesConfig vehicleConfig = vehicleResourcesBeanV2.config;
            if (vehicleConfig != null) {
                // The prefix is added only when the configured code is non-empty and does not
                // already contain it. Otherwise the configured code is used as is, so an empty or
                // null code replaces the default. A missing resource or a null config keeps the
                // default.
                if (!TextUtils.isEmpty(vehicleConfig.vivoTypeCode)
                        && !vehicleConfig.vivoTypeCode.contains(VivoModelNames.VENDOR_PREFIX)) {
                    modleCode = VivoModelNames.VENDOR_PREFIX + vehicleConfig.vivoTypeCode;
                } else {
                    modleCode = vehicleConfig.vivoTypeCode;
                }
            }

        }
        return modleCode;
    }

    /**
     * Puts the fixed tag Li in front of the input. A null input gives Linull through Java string
     * concatenation.
     */
    public static String prefixLi(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5017462,
                new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        return "Li" + vin;
    }

    private MaskUtil() {
    }
}
