/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.landemex.airtravel.data.database;

public class LoginCommonService {
}
