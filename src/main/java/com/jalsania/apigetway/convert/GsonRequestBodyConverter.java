/*
 * Turns a value into a JSON request body. The adapter writes the value through a JsonWriter
 * configured by the shared Gson into an in-memory buffer, and the buffer's bytes become the body.
 */
package com.jalsania.apigetway.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * @Description:    自定义GsonRequestBodyConverter
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The declared charset matches the UTF_8 used by the writer, so the server decodes the bytes the
   * same way they were encoded.
   */
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5020989, new Class[]{Object.class}, RequestBody.class);
    if (proxy.isSupported) {
      return (RequestBody) proxy.result;
    }

    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the JsonWriter and the OutputStreamWriter beneath it; reading the buffer
    // before this would miss characters still held in the writer's own buffer.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
