/*
 * Stand-in for the PermissionFail annotation of PermissionGen (kr.co.namee.permissiongen), which no
 * registry here serves. It holds only the member the app uses. It marks the public no-argument
 * method PermissionGen calls when a permission for requestCode is denied.
 */
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
