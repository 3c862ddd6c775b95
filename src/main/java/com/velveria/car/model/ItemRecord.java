/*
 * Pairs a label, a count and a timestamp, and bases equality and hashing on the count alone, so
 * hash-based collections treat records with the same count as a single entry. equals and hashCode
 * first pass the call to PatchProxy.proxy and return its result when isSupported is set; otherwise
 * they run the local logic.
 */
package com.velveria.car.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Objects;

public class ItemRecord {

  public static ChangeQuickRedirect changeQuickRedirect;

  public ItemRecord() {
  }

  private String label;

  private int count;

  private long timestamp;

  /**
   * Arguments come in the order count, label, timestamp, which is not the order the fields are
   * declared in.
   */
  public ItemRecord(int count, String label, long timestamp) {
    this.count = count;
    this.label = label;
    this.timestamp = timestamp;
  }

  public String getLabel() {
    return label;
  }

  public int getCount() {
    return count;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setCount(int count) {
    this.count = count;
  }

  // Equality is decided by count alone.
  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5019283,
        new Class[]{Object.class}, boolean.class);
    // When the proxy reports support, its boxed result is returned as is and the checks below are
    // skipped.
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never equals an ItemRecord, even with
    // the same count.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ItemRecord that = (ItemRecord) o;
    return count == that.count;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019284,
        new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Hashes only count, which keeps it consistent with equals: records (3, "a") and (3, "b") are
    // equal and share a hash code.
    return Objects.hash(count);
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
