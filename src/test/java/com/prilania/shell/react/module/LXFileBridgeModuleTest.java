/*
 * Calls LXFileBridgeModule's promise methods with JavaOnlyMap options, the way JS would, and
 * captures whichever of resolve or reject fires. Each path is relative to the "cache" directory.
 * One test walks a file through write, text and base64 reads, move, list and recursive removal.
 * The other checks the error codes for a missing file, a path climbing out with "..", and a write
 * that may not overwrite.
 */
package com.prilania.shell.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BiConsumer;

/** RN file bridge (NativeLXFileBridgeModuleSpec), called as JS calls it; answers through Promises. */
@RunWith(RobolectricTestRunner.class)
public class LXFileBridgeModuleTest {

    private final LXFileBridgeModule module = new LXFileBridgeModule(new BridgeReactContext(RuntimeEnvironment.getApplication()));
    /**
     * These hold the outcome of the last call: the resolved value, or the "code" field of the
     * rejection map.
     */
    private Object resolved;
    private String rejected;

    private Object call(BiConsumer<ReadableMap, Promise> method, ReadableMap options) {
        resolved = null;
        rejected = null;
        // call() returns resolved straight after accept, so it only sees methods that settle the
        // promise before returning; a later answer would leave null.
        method.accept(options, new PromiseImpl(args -> resolved = args[0], args -> rejected = ((ReadableMap) args[0]).getString("code")));
        return resolved;
    }

    private static JavaOnlyMap at(String path) {
        return JavaOnlyMap.of("directory", "cache", "path", path);
    }

    @Test
    public void filesWrittenByJsAreReadListedMovedAndRemoved() {
        JavaOnlyMap note = at("notes/a.txt");
        note.putString("content", "hello");
        // "hello" is 5 bytes, and the size comes back as a JS number, hence the double.
        assertEquals(5.0, ((ReadableMap) call(module::writeFile, note)).getDouble("size"), 0);
        assertEquals("hello", ((ReadableMap) call(module::readFile, at("notes/a.txt"))).getString("content"));
        JavaOnlyMap asBase64 = at("notes/a.txt");
        asBase64.putString("encoding", "base64");
        // Read with encoding base64, the same 5 bytes come back as aGVsbG8=.
        assertEquals("aGVsbG8=", ((ReadableMap) call(module::readFile, asBase64)).getString("content"));

        // moveFile takes nested from and to maps, each with its own directory and path.
        call(module::moveFile, JavaOnlyMap.of("from", at("notes/a.txt"), "to", at("notes/b.txt")));
        assertFalse(module.exists(at("notes/a.txt")));
        ReadableArray listed = (ReadableArray) call(module::listFiles, at("notes"));
        assertEquals(1, listed.size());
        assertEquals("b.txt", listed.getMap(0).getString("name"));

        // Removing "notes" takes its remaining file with it and answers true; a second removal
        // finds nothing and answers false.
        assertEquals(true, call(module::removeFile, at("notes")));
        assertEquals(false, call(module::removeFile, at("notes")));
        assertFalse(module.exists(at("notes/b.txt")));
    }

    @Test
    public void missingFilesPathsOutsideTheDirectoryAndKeptFilesAreRefused() {
        call(module::getFileInfo, at("nothing.txt"));
        assertEquals("ENOENT", rejected);
        // The ".." would reach outside the cache directory, and the call is rejected with EINVAL.
        call(module::readFile, at("../shared_prefs/x.xml"));
        assertEquals("EINVAL", rejected);

        JavaOnlyMap keep = at("k.txt");
        keep.putString("content", "1");
        call(module::writeFile, keep);
        // Writing again to an existing file with overwrite false is refused, and the first copy
        // stays.
        keep.putBoolean("overwrite", false);
        call(module::writeFile, keep);
        assertEquals("EINVAL", rejected);
        assertTrue(module.exists(at("k.txt")));
        // getResourceURI answers synchronously with an android_asset url for the bare path.
        assertEquals("file:///android_asset/surroundCamPlayer.html", module.getResourceURI(JavaOnlyMap.of("path", "surroundCamPlayer.html")));
    }
}
