/*
 * Wraps a source key and a signature as one Glide cache key, so entries match only when both parts
 * match. Equality, the hash and the disk-cache digest are each built from the two parts in the
 * same order.
 */
package com.prilania.preview.img;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class DataCacheKey implements Key {
  private final Key sourceKey;
  private final Key signature;

  /**
   * Neither argument is checked, and a null one makes equals, hashCode and updateDiskCacheKey
   * throw.
   */
  public DataCacheKey(Key sourceKey, Key signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  public Key getSourceKey() {
    return sourceKey;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = false;
    if(o instanceof DataCacheKey){
      DataCacheKey other = (DataCacheKey) o;
      result = sourceKey.equals(other.sourceKey) && (signature.equals(other.signature));
    }

    return result;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{" +
        "sourceKey=" + sourceKey +
        ", signature=" + signature +
        '}';
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    sourceKey.updateDiskCacheKey(messageDigest);
    signature.updateDiskCacheKey(messageDigest);

  }

}
