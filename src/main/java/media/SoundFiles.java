/*
 * Resolves the fixed file name sound.mp3 against the given AssetSource.
 */
package media;

public class SoundFiles {
  public static String soundPath(AssetSource source) {
    return source.resolve("sound.mp3");
  }
}
