/*
 * Retrofit response converter factory that yields null for a body of zero length and otherwise
 * hands the body to the next converter Retrofit finds for the type. It must be added to Retrofit
 * before the JSON factory, since nextResponseBodyConverter only searches factories registered
 * after this one.
 */
package com.jalsania.apigetway.convert;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description:    空响应体直接返回null，其余交给下一个转换器
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static NullOnEmptyConverterFactory create() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020984, new Class[0], NullOnEmptyConverterFactory.class);
    if (proxy.isSupported) {
      return (NullOnEmptyConverterFactory) proxy.result;
    }
    return new NullOnEmptyConverterFactory();
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, 5020983, new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
    if (proxy.isSupported) {
      return (Converter) proxy.result;
    }

    // Looked up once per type, when Retrofit builds the converter, not once per response.
    final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
    return new Converter<ResponseBody, Object>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public Object convert(ResponseBody body) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 5020982, new Class[]{ResponseBody.class}, Object.class);
        if (proxy.isSupported) {
          return proxy.result;
        }
        // Only an exact 0 matches. A chunked body reports -1 (unknown length), so an empty body of
        // unknown length still goes to the delegate.
        if (body.contentLength() == 0) {
          return null;
        }
        return delegate.convert(body);
      }
    };
  }
}
