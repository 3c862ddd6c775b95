/*
 * Gson-backed implementation of the JsonSerializer2 contract, reading and writing JSON from
 * strings, files and streams. The file methods open a stream and delegate to the stream methods.
 * The stream methods use UTF-8 and close the reader or writer they wrap, and with it the
 * underlying stream.
 */
package serialization;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

public class GsonSerializer extends JsonSerializer2 {

    private final Gson gson;

    public GsonSerializer() {
        gson = new Gson();
    }

    /**
     * Reads until end of stream in 1 KB chunks. toString decodes with the platform default
     * charset, not UTF-8, and the stream is left open.
     */
    public static String readStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        return os.toString();
    }

    private byte[] readStreamBytes(InputStream in) {
        byte[] buffer = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            int buffLength = 1024 * 16;
            buffer = new byte[buffLength];
            int len;
            while ((len = in.read(buffer, 0, buffLength)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return os.toByteArray();
    }

    @Override
    public <T> T fromJson(String json, Type type) throws Exception {
        return gson.fromJson(json, type);
    }

    @Override
    public <T> T readFile(File file, Class<? extends T> cls) throws Exception {
        return fromStream(new FileInputStream(file), cls);
    }

    @Override
    public <T> T fromStream(InputStream inStream, Class<? extends T> cls) throws Exception {
        JsonReader reader = new JsonReader(new InputStreamReader(inStream, "UTF-8"));
        T obj;
        try {
            // Lenient mode lets Gson accept relaxed JSON such as unquoted names or single-quoted
            // strings.
            reader.setLenient(true);//json is lenient
            obj = gson.fromJson(reader, cls);
        } finally {
            // Closing the reader also closes the caller's stream, including the FileInputStream
            // opened by readFile.
            reader.close();
        }
        return obj;
    }

    @Override
    public <T> T fromJsonString(String json, Class<? extends T> cls) throws Exception {
        return gson.fromJson(json, cls);
    }

    @Override
    public <T> String toJson(T obj) throws Exception {
        return gson.toJson(obj);
    }

    @Override
    public <T> void writeFile(File file, T obj) throws Exception {
        writeStream(new FileOutputStream(file), obj);
    }

    @Override
    public <T> void writeStream(OutputStream outStream, T obj) throws Exception {
        JsonWriter writer = new JsonWriter(new OutputStreamWriter(outStream, "UTF-8"));
        // The runtime class is used as the type, so fields declared only on a subclass are
        // serialized; a null obj throws here.
        Type type = obj.getClass();
        try {
            gson.toJson(obj, type, writer);
            writer.flush();
        } catch (Exception e) {
            // On failure the underlying stream is closed before rethrowing; on success
            // writer.close() closes it.
            outStream.close();
            throw e;
        }
        writer.close();
    }
}
