/*
 * Holds the fields of an app upgrade response: a description, a download URL, a full size, an MD5
 * value, a target version name and code, and an upgrade type. Each field is read and written
 * through plain accessors with no checks, so unset fields keep Java defaults (null strings, zero
 * ints).
 */
package com.prilania.businesses.user.bean;

import com.prilania.shield.ChangeQuickRedirect;

import org.jetbrains.annotations.Nullable;

public final class GrayAppUpgradeRes {
   /**
    * No accessor here reads this field; every getter and setter goes straight to its own field.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @Nullable
   private String desc;
   @Nullable
   private String downloadUrl;
   /**
    * Stored as an int, so a size above Integer.MAX_VALUE (about 2 GiB) cannot be held.
    */
   private int fullSize;
   /**
    * May be null, like every string field here; nothing checks its format or length.
    */
   @Nullable
   private String md5;
   @Nullable
   private String targetVersion;
   /**
    * Zero when never set (the int default), so a caller cannot tell an absent code from a real
    * zero.
    */
   private int targetVersionCode;
   /**
    * This class defines no constants for this int; its values come from whatever fills the object.
    */
   private int upgradeType;

   @Nullable
   public final String getDesc() {
      return this.desc;
   }

   @Nullable
   public final String getDownloadUrl() {
      return this.downloadUrl;
   }

   public final int getFullSize() {
      return this.fullSize;
   }

   @Nullable
   public final String getMd5() {
      return this.md5;
   }

   @Nullable
   public final String getTargetVersion() {
      return this.targetVersion;
   }

   public final int getTargetVersionCode() {
      return this.targetVersionCode;
   }

   public final int getUpgradeType() {
      return this.upgradeType;
   }

   public final void setDesc(@Nullable String desc) {
      this.desc = desc;
   }

   public final void setDownloadUrl(@Nullable String downloadUrl) {
      this.downloadUrl = downloadUrl;
   }

   public final void setFullSize(int fullSize) {
      this.fullSize = fullSize;
   }

   public final void setMd5(@Nullable String md5) {
      this.md5 = md5;
   }

   public final void setTargetVersion(@Nullable String targetVersion) {
      this.targetVersion = targetVersion;
   }

   public final void setTargetVersionCode(int targetVersionCode) {
      this.targetVersionCode = targetVersionCode;
   }

   public final void setUpgradeType(int upgradeType) {
      this.upgradeType = upgradeType;
   }
}
