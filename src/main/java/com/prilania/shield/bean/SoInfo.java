/*
 * Public mutable fields for one SoInfo entry; strings start empty rather than null, and
 * dependencies_type starts at 0.
 */
package com.prilania.shield.bean;

public class SoInfo {

  public String so_name = "";
  public String so_patch_name = "";
  public String so_patch_hash = "";
  public String base_so_path = "";
  public String base_so_hash = "";
  public String target_so_hash = "";
  public String so_upgrade_note = "";
  public String so_extra = "";
  public int dependencies_type = 0;
}
