/*
 * Regex checks against the whole string; null input fails.
 */
package com.landemex.airtravel.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexpUtils {

    public static boolean validate(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isEmailAvailable(String email) {
        return validate(email, "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
