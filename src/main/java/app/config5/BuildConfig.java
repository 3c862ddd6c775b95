package app.config5;

public final class BuildConfig {
  public static final boolean IS_DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_RELEASE = true;
}
