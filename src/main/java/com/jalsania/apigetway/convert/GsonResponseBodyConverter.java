/*
 * Parses a response body into the target type with the given adapter. For ApigatewayBaseResponse
 * results, it then stamps the request URL and method taken from
 * ResponseStatusInterceptor.requestInfo. convert owns the body and closes it whether parsing
 * succeeds or throws.
 */
package com.jalsania.apigetway.convert;

import com.jalsania.apigetway.entity.responsebody.ApigatewayBaseResponse;
import com.jalsania.apigetway.interceptor.ResponseStatusInterceptor;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @Description:    自定义GsonResponseBodyConverter
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  /**
   * Declares its own type variable, so t is handled as a plain object. A null result, or any other
   * type, fails the instanceof test and is left untouched. Keys absent from the map set the
   * matching fields to null.
   */
  private <T> void attachRequestInfo(T t) {
    if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5020991, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    Map<String, String> requestInfo = ResponseStatusInterceptor.requestInfo.get();
    if (requestInfo != null && (t instanceof ApigatewayBaseResponse)) {
      ApigatewayBaseResponse apigatewayBaseResponse = (ApigatewayBaseResponse) t;
      apigatewayBaseResponse.set_requestUrl(requestInfo.get("url"));
      apigatewayBaseResponse.setRequestMethod(requestInfo.get("request_method"));
    }
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5020990, new Class[]{ResponseBody.class}, Object.class);
    if (proxy.isSupported) {
      return (T) proxy.result;
    }
    // charStream decodes with the charset from the response Content-Type, falling back to UTF-8.
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      T t = adapter.read(jsonReader);
      attachRequestInfo(t);
      return t;
    } finally {
      value.close();
    }
  }
}
