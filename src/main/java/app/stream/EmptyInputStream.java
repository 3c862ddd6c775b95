/*
 * Input stream that reports end of stream on every read; EMPTY is a shared instance.
 */
package app.stream;

import java.io.InputStream;

public class EmptyInputStream extends InputStream {
    @Override
    public int read() {
        return -1;
    }

    public static final EmptyInputStream EMPTY = new EmptyInputStream();
}
