// What AGP's Jetifier (android.enableJetifier=true) does to a library still built against android.support:
// rewrites its references to androidx with the jetifier processor's default config. Maven (antrun) runs it
// over arouter-api's AAR before tools/aapt-res.sh unpacks it. Args: the AAR files, each rewritten in place.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
  public static void main(String[] args) throws Exception {
    // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
    // stripSignatures, dataBindingVersion: AGP's defaults
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    for (String arg : args) {
      File in = new File(arg), out = new File(arg + ".jetified");
      processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
      Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
