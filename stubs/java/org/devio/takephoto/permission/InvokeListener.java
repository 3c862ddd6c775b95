/* Stand-in for TakePhoto's permission hook (org.devio.takephoto; not served): the host checks a request's permissions. */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
