/*
 * Round-trips text through DEFLATE and Base64. compress deflates the UTF-8 bytes at the highest
 * compression level and Base64-encodes the result, and decompress reverses both steps. Input to
 * decompress is therefore expected to be output of compress, with the same Base64 flag of 1. Both
 * methods return null for null or empty input.
 */
package com.huawei.hms.nearby;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 使用 Deflater 和 Inflater 类从 Zip 压缩工具中获取以下编码。
 */
public class CompressionUtils {
  /**
   * 将字符串压缩为 deflate 并使用 base64 编码。
   *
   * @param stringMsg 原始字符串
   * @return 经过 deflate 压缩和 base64 编码的字符串
   */
  public static String compress(String stringMsg) {
    if (TextUtils.isEmpty(stringMsg)) {
      return null;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream(256);
    try {
      Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION);
      compressor.setInput(stringMsg.getBytes(StandardCharsets.UTF_8));
      compressor.finish();
      byte[] buffer = new byte[256];
      // Drains the deflater in 256-byte chunks; deflate returns how many bytes it wrote, so only
      // that part of the buffer is copied.
      while (!compressor.finished()) {
        out.write(buffer, 0, compressor.deflate(buffer));
      }
      compressor.end();
      return Base64Utils2.encode(out.toByteArray(), 1);
    } finally {
      NetworkUtils2.closeQuietly(out);
    }
  }
  /**
   * 解压缩deflated base64字符串。
   *
   * @param compressedMsg 压缩的base64字符串
   * @return 原始字符串
   */
  public static String decompress(String compressedMsg) {
    if (TextUtils.isEmpty(compressedMsg)) {
      return null;
    }
    byte[] bytes = Base64Utils2.decode(compressedMsg, 1);
    Inflater decompresser = new Inflater();
    decompresser.setInput(bytes);
    byte[] buffer = new byte[256];
    String outputString = null;
    ByteArrayOutputStream out = new ByteArrayOutputStream(256);
    try {
      while (!decompresser.finished()) {
        out.write(buffer, 0, decompresser.inflate(buffer));
      }
      outputString = out.toString("UTF-8");
    } catch (DataFormatException | UnsupportedEncodingException e) {
      // A corrupt stream or a missing charset is logged and leaves outputString null, so callers
      // get null here just as they do for empty input.
      NearbyLog.w("CompressionUtils", "decompress fail, " + e.getMessage());
    } finally {
      decompresser.end();
      NetworkUtils2.closeQuietly(out);
    }
    return outputString;
  }
}
