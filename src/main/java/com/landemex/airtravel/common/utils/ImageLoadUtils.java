/*
 * Wraps Glide requests that load either a URL or a drawable resource into an ImageView. Some
 * overloads show a placeholder while loading, and an int tag can crop the result to a circle or to
 * rounded corners.
 */
package com.landemex.airtravel.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoadUtils {
    /**
     * Disk caching is set to ALL, which keeps both the original and the transformed images;
     * emptyImg shows until the URL finishes loading.
     */
    public static void glideLoader(Context context, String url, int emptyImg, ImageView iv) {
        Glide
                .with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(emptyImg)
                .into(iv);
    }

    public static void glideLoader(Context context, String url, ImageView iv) {
        Glide
                .with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * The resource id is the image that gets loaded, not a fallback for a failed load.
     */
    public static void glideLoaderLocal(Context context, int erroImg, ImageView iv) {
        Glide
                .with(context)
                .load(erroImg)
                .into(iv);
    }


    /**
     * @param tag:0 圆形图片
     *            1 圆角图片
     */
    public static void glideLoader(Context context, String url, int emptyImg, ImageView iv, int tag) {
        // Only tags 0 and 1 load anything, so any other value leaves the view unchanged; these
        // requests set no disk cache strategy, so Glide's default applies.
        if (tag == 0)
            Glide.with(context)
                    .load(url)
                    .placeholder(emptyImg)
                    .transform(new GlideCircleTransform(context))
                    .into(iv);
        else if (1 == tag) {
            Glide.with(context)
                    .load(url)
                    .placeholder(emptyImg)
                    .transform(new GlideRoundTransform(context, 10))
                    .into(iv);
        }
    }


    /**
     * @param tag:0 圆形图片
     *            1 圆角图片
     */
    public static void glideLoader(Context context, int emptyImg, ImageView iv, int tag) {
        // Follows the same tag rule as the URL overload, but here the resource id is the image
        // itself and no placeholder is set.
        if (tag == 0)
            Glide.with(context)
                    .load(emptyImg)
                    .transform(new GlideCircleTransform(context))
                    .into(iv);
        else if (1 == tag) {
            Glide.with(context)
                    .load(emptyImg)
                    .transform(new GlideRoundTransform(context, 10))
                    .into(iv);
        }
    }

}
