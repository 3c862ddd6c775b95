// Stand-in for Luban (top.zibin.luban, not served): the answer to one image of a launch.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
