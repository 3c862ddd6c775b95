/*
 * Abstract JSON serialization contract with string, file and stream readers, a Type-based parse
 * for generic targets, and matching writers; GsonSerializer implements it with Gson.
 */
package serialization;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public abstract class JsonSerializer2 {

    /**
     * Takes a reflect Type, so generic targets such as List<Foo> can be parsed, unlike the
     * Class-based methods.
     */
    public abstract <T> T fromJson(String json, Type type) throws Exception;

    public abstract <T> T readFile(File file, Class<? extends T> cls) throws Exception;

    public abstract <T> T fromStream(InputStream inStream, Class<? extends T> cls) throws Exception;

    public abstract <T> T fromJsonString(String json, Class<? extends T> cls) throws Exception;

    public abstract <T> String toJson(T obj) throws Exception;

    public abstract <T> void writeFile(File file, T obj) throws Exception;

    public abstract <T> void writeStream(OutputStream outStream, T obj) throws Exception;

}
