// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions.Permission): the answer for one permission.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
