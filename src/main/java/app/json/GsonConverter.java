/*
 * Implements JsonConverter on one default Gson instance, converting between objects and JSON
 * strings, files and UTF-8 streams. The file methods open a stream and hand it to the stream
 * methods. Those wrap it in a JsonReader or JsonWriter and close that wrapper in a finally block,
 * so the stream given to them is closed too.
 */
package app.json;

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

public class GsonConverter extends JsonConverter {

    private final Gson gson;

    public GsonConverter() {
        gson = new Gson();
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
     * platform default charset; the stream is left open.
     */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int cnt;
        while ((cnt = in.read(buffer)) != -1) {
            baos.write(buffer, 0, cnt);
        }

        return baos.toString();
    }

    /**
     * Reads the whole stream into memory in 16384-byte chunks; an IOException is printed, and the
     * bytes read before it are returned instead of the error.
     */
    private byte[] readBytes(InputStream inputStream) {
        byte[] buffer = new byte[16384];
        int bufferSize = 16384;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            int amountRead;
            while ((amountRead = inputStream.read(buffer, 0, bufferSize)) != -1) {
                outputStream.write(buffer, 0, amountRead);
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return outputStream.toByteArray();
    }

    @Override
    public <T> T fromJson(String json, Type typeOfT) {
        // Takes a reflect Type, so parameterized types such as a List of some element type can be
        // read; the cast to T is unchecked.
        return (T) gson.fromJson(json, typeOfT);
    }

    @Override
    public <T> T readFile(File file, Class<? extends T> classOfT) throws IOException {
        // the stream is closed together with the reader in readStream
        return readStream(new FileInputStream(file), classOfT);
    }

    @Override
    public <T> T readStream(InputStream in, Class<? extends T> classOfT) throws IOException {
        JsonReader jsonReader = new JsonReader(new InputStreamReader(in, "UTF-8"));
        try {
            // Lenient mode lets the reader accept non-strict JSON such as unquoted names or
            // comments.
            jsonReader.setLenient(true);
            T res = gson.fromJson(jsonReader, classOfT);
            return res;
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public <T> T fromJsonClass(String json, Class<? extends T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    @Override
    public <T> String toJson(T obj) {
        return gson.toJson(obj);
    }

    @Override
    public <T> void writeFile(File file, T obj) throws IOException {
        // the stream is closed together with the writer in writeStream
        writeStream(new FileOutputStream(file), obj);
    }

    @Override
    public <T> void writeStream(OutputStream out, T obj) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(out, "UTF-8"));
        try {
            // Serializes with the runtime class of obj, so a subclass's fields are written; a null
            // obj throws at getClass.
            gson.toJson(obj, obj.getClass(), jsonWriter);
            jsonWriter.flush();
        } finally {
            jsonWriter.close();
        }
    }

}
