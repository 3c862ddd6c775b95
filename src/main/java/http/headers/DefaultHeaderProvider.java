/*
 * Adds no headers: each call returns a fresh, empty, mutable map.
 */
package http.headers;

import java.util.HashMap;
import java.util.Map;

public class DefaultHeaderProvider implements HeaderProvider {
    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
