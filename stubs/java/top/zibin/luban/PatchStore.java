// Stand-in for Luban (top.zibin.luban, not served; the fork's name for its InputStreamProvider): the image a
// compressor reads.
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

public abstract class PatchStore {
    public abstract InputStream open() throws IOException;

    public abstract String getPath();
}
