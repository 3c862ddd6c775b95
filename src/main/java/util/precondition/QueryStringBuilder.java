/*
 * Collects key=value strings and renders them after the target's simple class name inside braces,
 * e.g. Foo{a=1, b=2}.
 */
package util.precondition;

import android.text.TextUtils;

import java.util.ArrayList;

public final class QueryStringBuilder {

    private ArrayList parts;
    private Object target;

    public QueryStringBuilder(Object obj) {
        // A target is required, but toString uses only its class name.
        target = ThreadAssertions.checkNotNull(obj);
        parts = new ArrayList();
    }

    public final QueryStringBuilder addParam(String key, Object value) {
        // A null key or value is written as the text null, e.g. addParam("a", null) stores a=null.
        String part = key + "=" + value;
        if (!TextUtils.isEmpty(part)) {
            parts.add(part);
            return this;
        } else {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(100);
        sb.append(target.getClass().getSimpleName());
        sb.append('{');
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            sb.append((String) parts.get(i));
            // The separator goes only between parts, so one part gives Foo{a=1} and no parts give
            // Foo{}.
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
