package install;

/**
 * Result code of an OpenInstall install-data request, handed to the app-data listeners beside the
 * data (code -4 tells that the app was installed again).
 */
public class InstallResult {
    private final int code;

    public InstallResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
