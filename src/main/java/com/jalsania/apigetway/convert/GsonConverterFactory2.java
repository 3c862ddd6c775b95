/*
 * Retrofit converter factory that serialises request bodies to JSON and parses JSON response
 * bodies, with one Gson instance shared by every converter it hands out. Callers go through
 * createDefault or create, which both end in the private constructor. Retrofit then calls
 * responseBodyConverter and requestBodyConverter once per type, and each pairs the shared Gson
 * with a TypeAdapter for that type. Each method first asks PatchProxy; when the result reports
 * isSupported, that result is returned and the method's own body is skipped.
 */
package com.jalsania.apigetway.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description:      自定义GsonConverterFactory
 */
public class GsonConverterFactory2 extends Converter.Factory {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Final and non-null after construction, and passed into every converter, so their readers and
   * writers follow its settings.
   */
  private final Gson gson;

  public static GsonConverterFactory2 createDefault() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020985, new Class[0], GsonConverterFactory2.class);
    if (proxy.isSupported) {
      return (GsonConverterFactory2) proxy.result;
    }
    return create(new Gson());
  }

  public static GsonConverterFactory2 create(Gson gson) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gson}, null, changeQuickRedirect, true, 5020986, new Class[]{Gson.class}, GsonConverterFactory2.class);
    if (proxy.isSupported) {
      return (GsonConverterFactory2) proxy.result;
    }
    return new GsonConverterFactory2(gson);
  }

  private GsonConverterFactory2(Gson gson) {
    // Fails at construction, so a missing Gson surfaces here rather than later inside a network
    // call.
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, 5020987, new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
    if (proxy.isSupported) {
      return (Converter) proxy.result;
    }

    // Gson resolves the adapter from the full generic type, so a List<Foo> keeps its element type.
    // Because a non-null converter is returned, Retrofit never reaches response factories
    // registered after this one.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, changeQuickRedirect, false, 5020988, new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
    if (proxy.isSupported) {
      return (Converter) proxy.result;
    }

    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
