/*
 * Declares an empty public class with no fields or methods.
 */
package com.landemex.airtravel.model.order;

public class BaseTicketsBean {
}
