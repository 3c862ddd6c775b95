/*
 * Base activity that connects the TakePhoto library to the Android lifecycle. onCreate,
 * onSaveInstanceState and onActivityResult are forwarded to one lazily created TakePhoto instance.
 * getTakePhoto builds that instance through TakePhotoInvocationHandler with this activity as the
 * InvokeListener, so its invoke method decides whether permissions allow a call. When the check
 * answers WAIT, the InvokeParam is kept until onRequestPermissionsResult hands it back to
 * PermissionManager. Each method first asks PatchProxy and returns early when the proxy reports it
 * handled the call.
 */
package com.velveria.oc.m01.view.base;

import android.content.Intent;
import android.os.Bundle;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public abstract class BaseTakePhotoActivity<T extends Presenter> extends BaseActivity<T> implements TakePhoto.TakeResultListener, InvokeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first getTakePhoto call, then reused for the life of the activity.
     */
    private TakePhoto takePhoto;
    /**
     * Call held back while permissions are being requested; set only by invoke on WAIT and passed
     * to PermissionManager.handlePermissionsResult so the library can resume it.
     */
    private InvokeParam pendingInvokeParam;
    private static final String TAG = "BaseTakePhotoActivity";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5007015, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The helper writes its state into the same bundle that onCreate later passes back to it
        // after recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5007014, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The helper is created and given the saved state before super.onCreate runs, so it is
        // ready before the rest of setup.
        TakePhoto helper = getTakePhoto();
        helper.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5007016, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every result reaches both the helper and the superclass, in that order.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 5007017, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw grant arrays are turned into a TPermissionType, and PermissionManager uses it
        // with the pending call, reporting outcomes to this activity as the result listener. If no
        // invoke returned WAIT, the pending call is null.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007018, new Class[0], TakePhoto.class);
        if (result.isSupported) {
            return (TakePhoto) result.result;
        }
        // The proxy wraps a TakePhotoHelper that reports to this activity, and binding it to this
        // InvokeListener makes invoke the permission gate for its calls.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoHelper(this, this));
        }
        return takePhoto;
    }

    /**
     * Result callbacks are empty defaults; subclasses override the ones they need.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeCancel() {

    }

    //检查权限
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{invokeParam}, this, changeQuickRedirect, false, 5007019, new Class[]{InvokeParam.class}, PermissionManager.TPermissionType.class);
        if (result.isSupported) {
            return (PermissionManager.TPermissionType) result.result;
        }
        // WAIT means a permission request is under way, so the call is stashed for
        // onRequestPermissionsResult. Other outcomes are returned without storing anything, which
        // leaves any earlier pending call in place.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }
}
