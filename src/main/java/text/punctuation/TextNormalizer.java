/*
 * Replaces a fixed set of full-width and CJK punctuation characters with ASCII ones, one character
 * at a time, so the output is as long as the input. The static changeQuickRedirect lets PatchProxy
 * supply the result instead.
 */
package text.punctuation;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 文本标点符号规范化处理类
 */
public class TextNormalizer {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将输入文本中的中文标点符号替换为英文标点符号。
     * 处理以下符号:
     * - 中文逗号(，) 替换为英文逗号(,)
     * - 中文句号(。) 替换为英文句号(.)
     * - 中文方括号对(【】)替换为英文中括号对([])
     * - 中文问号(？)替换为英文问号(?)
     * - 中文感叹号(！)替换为英文感叹号(!)
     * - 中文括号(（）)替换为英文括号(())
     * - 中文引号(“”)替换为英文引号("")
     *
     * @param text 输入的待处理文本
     * @return 处理后的文本
     */
    public static String normalizePunctuation(String text) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 5011546, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Both curly double quotes become a straight double quote, so “hi”？ becomes "hi"?. A null
        // text throws NullPointerException here.
        return text.replace('\uFF0C', ',').replace('\u3002', '.').replace('\u3010', '[').replace('\u3011', ']').replace('\uFF1F', '?').replace('\uFF01', '!').replace('\uFF08', '(').replace('\uFF09', ')').replace('“', '\"').replace('”', '\"');
    }


}
