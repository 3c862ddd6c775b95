/*
 * Abstract contract for converting objects to and from JSON through strings, files and streams.
 * Only the file and stream methods declare IOException; fromJson takes a reflect Type, while the
 * other readers take a Class.
 */
package app.json;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public abstract class JsonConverter {

    public abstract <T> T fromJson(String json, Type typeOfT);

    public abstract <T> T readFile(File file, Class<? extends T> classOfT)
            throws IOException;

    public abstract <T> T readStream(InputStream stream, Class<? extends T> classOfT)
            throws IOException;

    public abstract <T> T fromJsonClass(String json, Class<? extends T> classOfT);

    public abstract <T> String toJson(T obj);

    public abstract <T> void writeFile(File file, T obj)
            throws IOException;

    public abstract <T> void writeStream(OutputStream stream, T obj)
            throws IOException;
}
