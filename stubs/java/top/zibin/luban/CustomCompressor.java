// Stand-in for Luban (top.zibin.luban, not served): the fork's own compressor. It samples and turns the image
// as Luban does, then lowers the JPEG quality from 90 in steps of 10 (not below 30) until the file is at most
// 500 KB.
package top.zibin.luban;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class CustomCompressor extends LubanCompressor {
    static final long MAX_BYTES = 500 * 1024L;

    public CustomCompressor(PatchStore srcImg, File tagImg, boolean focusAlpha, boolean fixAngle) throws IOException {
        super(srcImg, tagImg, focusAlpha, 90, fixAngle);
    }

    @Override
    public File compress() throws IOException {
        Bitmap bitmap = decode();
        File out = write(bitmap, quality);
        for (int q = quality - 10; out.length() > MAX_BYTES && q >= 30 && !focusAlpha; q -= 10) {
            out = write(bitmap, q);
        }
        return out;
    }
}
