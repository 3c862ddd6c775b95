/*
 * Contract for supplying extra header name-value pairs for a given URL.
 */
package http.headers;

import java.util.Map;

/**
 * 用来处理添加公共header的头部
 *
 */
public interface HeaderProvider {

    Map<String, String> addHeaders(String url);
}
