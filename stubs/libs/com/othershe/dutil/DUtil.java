/*
 * Stand-in for DUtil (com.othershe.dutil), which no registry here serves. It holds only the member
 * the app calls: the form-upload builder.
 */
package com.othershe.dutil;

public class DUtil {
    private DUtil() {
    }

    public static FormUploadBuilder initFormUpload() {
        return new FormUploadBuilder();
    }
}
