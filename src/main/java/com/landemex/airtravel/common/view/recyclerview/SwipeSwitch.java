/*
 * Joins the open and close calls into one type for implementers.
 */
package com.landemex.airtravel.common.view.recyclerview;

public interface SwipeSwitch extends Openable, Closeable {
}
