package com.prilania.android.util.java;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;

/**
 * 文件名称常用类
 */
public class FileNameUtils {
    /**
     * The empty String <code>""</code>.
     */
    public static final String EMPTY = "";
    private static final String EXTENSION_SEPARATOR_1 = ".";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获得指定文件对应的扩展名 | 文件为null或目录时返回null，文件名不带'.'或以'.'结尾时返回空""
     *
     * @param file
     * @return 扩展名
     */
    public static String getFileExtension(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025391, new Class[]{File.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (file == null) return null;
        if (file.isDirectory()) return null;
        return getExtension(file.getName());
    }

    /**
     * 获得文件名对应的扩展名 | 传入null返回null，不带'.'或以'.'结尾时返回空""
     *
     * @param str
     * @return 扩展名
     */
    public static String getExtension(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5025392, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (str == null) {
            return null;
        }
        int index = str.lastIndexOf(EXTENSION_SEPARATOR_1);
        if (index == -1) {
            return EMPTY;
        }
        return str.substring(index + 1);
    }

    /**
     * 获取文件名，去除扩展名 | 例：123.txt -> 123 | 123.a.txt -> 123.a | 123. -> 123
     *
     * @param file
     * @return 文件名
     */
    public static String getFileBaseName(String file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025388, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getBaseName(file);
    }

    /**
     * 获得指定文件对应的扩展名 | 文件为null或目录时返回null，文件名不带'.'或以'.'结尾时返回空""
     *
     * @param f
     * @return 扩展名
     */
    public static String getFileExtensionOf(File f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{f}, null, changeQuickRedirect, true, 5025389, new Class[]{File.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getFileExtension(f);
    }

    /**
     * 获得文件名对应的扩展名 | 传入null返回null，不带'.'或以'.'结尾时返回空""
     *
     * @param str
     * @return 扩展名
     */
    public static String getExtensionOf(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5025390, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getExtension(str);
    }

    private static boolean isSeparator(char ch) {
        return '/' == ch || '\\' == ch;
    }

    /**
     * <p>Gets the base name, minus the full path and extension, from a full
     * filename.</p>
     *
     * <p>This method will handle a file in either Unix or Windows format.
     * The text after the last forward or backslash and before the last dot is returned.
     * <pre>
     * a/b/c.txt --&gt; c
     * a.txt     --&gt; a
     * a/b/c     --&gt; c
     * a/b/c/    --&gt; c
     * </pre>
     * </p>
     *
     * @param filename the filename to query, null returns null
     * @return the name of the file without the path, or an empty string if none exists.
     * The result is <code>null</code> if the given string is <code>null</code>.
     */
    public static String getBaseName(String filename) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filename}, null, changeQuickRedirect, true, 5025393, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (filename == null) {
            return null;
        }
        final int length = filename.length();
        if (length == 0) {
            return filename;
        }

        // Remove a trailing slash
        int end = length;
        if (isSeparator(filename.charAt(end - 1))) {
            end--;
        }

        int extensionIndex = end;

        int index = end - 1;
        while (index >= 0) {
            final char current = filename.charAt(index);
            // Only the last dot marks the extension
            if (extensionIndex == end && '.' == current) {
                extensionIndex = index;
            }

            // Check for name separator
            if (isSeparator(current)) {
                return filename.substring(index + 1, extensionIndex);
            }

            index--;
        }
        return filename.substring(0, extensionIndex);
    }

    public interface PathChars {
        char DOT = '.';
        char SLASH = '/';
        char BACKSLASH = '\\';
    }
}
