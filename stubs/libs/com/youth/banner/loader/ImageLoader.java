/*
 * Stand-in for ImageLoader of Banner 1.4 (com.youth.banner), which no registry here serves. It
 * holds only what the app's loader needs: pages are plain ImageViews, and the app overrides
 * displayImage.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
