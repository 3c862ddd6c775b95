package com.prilania.limesh.nativelib.sb.vss;

import java.util.HashMap;

/** Values of the {{Name}} placeholders in template paths (e.g. AccountId). */
public class RVSSMapKeyVarsType extends HashMap<String, String> {
}
