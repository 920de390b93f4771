/*
 * Stand-in for the PermissionSuccess annotation of PermissionGen (kr.co.namee.permissiongen),
 * which no registry here serves. It holds only the member the app uses. It marks the public
 * no-argument method PermissionGen calls once the permissions for requestCode are granted.
 */
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int requestCode();
}
