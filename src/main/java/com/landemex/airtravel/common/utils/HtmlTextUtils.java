/*
 * Renders two text pieces into one TextView, each wrapped in its own HTML font tag with its own
 * color and, optionally, a size, by building the markup string and parsing it with Html.fromHtml.
 */
package com.landemex.airtravel.common.utils;

import android.text.Html;
import android.widget.TextView;

/**
 * 修改TextView的文本字符
 */

public class HtmlTextUtils {
    //设置字符的字体颜色
    public static void setDoubleColorText(String text1, String color1, String text2,
                                          String color2, double size1, double size2, TextView textView) {
        // Sizes are concatenated as doubles, so a size of 14 becomes size='14.0'; the two spans
        // sit side by side, with no separator between text1 and text2.
        textView.setText(Html.fromHtml("<font size='" + size1 + "' color='" + color1 + "'>" + text1
                + "</font>" + "<font size='" + size2 + "' color='" + color2 + "'>" + text2 + "</font>"));
    }


    public static void setDoubleColorText(String text1, String color1, String text2, String color2, double size, TextView textView) {
        textView.setText(Html.fromHtml("<font size='" + size + "' color='" + color1 + "'>" + text1
                + "</font>" + "<font size='" + size + "' color='" + color2 + "'>" + text2 + "</font>"));
    }


    public static void setDoubleColorText(String text1, String color1, String text2, String color2, TextView textView) {
        textView.setText(Html.fromHtml("<font color='" + color1 + "'>" + text1
                + "</font>" + "<font color='" + color2 + "'>" + text2 + "</font>"));
    }
}
