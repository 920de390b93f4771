/*
 * Stand-in for ImageLoaderInterface of Banner 1.4 (com.youth.banner), which no registry here
 * serves. It holds only the members Banner and the app's loader use: create a page view, then
 * show one image path in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
