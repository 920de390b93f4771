/*
 * Empty model type with no fields or methods.
 */
package com.landemex.airtravel.model;

public class SlideBean {
}
