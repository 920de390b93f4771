/*
 * Names the two digest algorithms Signature can apply to a joined parameter string.
 */
package com.landemex.airtravel.common.utils.security;

public enum EncryptType {
    MD5,
    SHA1
}
