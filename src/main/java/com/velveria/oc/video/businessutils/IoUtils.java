/*
 * Reads an InputStream fully into a String by wrapping it in an InputStreamReader and copying
 * character chunks into a StringWriter. readString calls readStringBuffered with size -1, which
 * calls readAll, which calls copy to do the work. Each public method first asks PatchProxy, and
 * when that reports the call as supported it returns PatchProxy's result and skips the body below.
 */
package com.velveria.oc.video.businessutils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class IoUtils {
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    public static ChangeQuickRedirect changeQuickRedirect;

    private IoUtils() {
    }

    /**
     * Copies chunk by chunk until read returns a negative count, meaning end of stream. The caller
     * keeps ownership of both streams: nothing here flushes or closes them.
     */
    public static void copy(Reader reader, Writer writer, int bufferSize) throws IOException {
        if (PatchProxy.proxy(new Object[]{reader, writer, Integer.valueOf(bufferSize)}, null, changeQuickRedirect, true, 5004139, new Class[]{Reader.class, Writer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A size of -1 selects the 4096-char default. readString always arrives with -1, so it
        // reads in 4096-char chunks.
        if (bufferSize == -1) {
            bufferSize = 4096;
        }
        char[] buffer = new char[bufferSize];
        int count;
        while ((count = reader.read(buffer)) >= 0) {
            writer.write(buffer, 0, count);
        }

    }

    public static String readString(InputStream input, String encoding) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, encoding}, null, changeQuickRedirect, true, 5004140, new Class[]{InputStream.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return readStringBuffered(input, encoding, -1);
    }

    public static String readStringBuffered(InputStream input, String encoding, int bufferSize) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, encoding, Integer.valueOf(bufferSize)}, null, changeQuickRedirect, true, 5004141, new Class[]{InputStream.class, String.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null encoding falls back to the platform default charset. An unknown charset name
        // makes the constructor throw UnsupportedEncodingException, which is an IOException.
        Reader reader = encoding == null ? new InputStreamReader(input) : new InputStreamReader(input, encoding);
        return readAll(reader, bufferSize);
    }


    public static String readAll(Reader reader, int bufferSize) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reader, Integer.valueOf(bufferSize)}, null, changeQuickRedirect, true, 5004142, new Class[]{Reader.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The whole text is gathered in memory by the StringWriter before being returned, so the
        // input must fit in memory.
        StringWriter writer = new StringWriter();
        copy(reader, writer, bufferSize);
        return writer.toString();
    }
}
