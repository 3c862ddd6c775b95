/*
 * Describes an asset location with a path and a name, and resolves entry names against it.
 */
package media;

public interface AssetSource {
  String getPath();
  String getName();

  String resolve(String name);
}
