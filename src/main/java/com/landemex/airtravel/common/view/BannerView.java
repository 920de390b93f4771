/*
 * Wraps a Banner carousel so callers pass image URLs plus a parallel list of data items, and
 * clicks report the item at the clicked position. setParams installs an image loader that
 * delegates to ImageLoadUtils, sets the URLs, bridges Banner's click callback to BannerListener,
 * sets the indicator gravity and starts the banner.
 */
package com.landemex.airtravel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class BannerView<T> extends Banner {

    private BannerListener<T> listener;

    public interface BannerListener<T> {
        void onBannerClick(int position, T data);
    }

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParams(final List<T> data, List<String> urls, BannerListener<T> bannerListener) {
        this.listener = bannerListener;
        setImageLoader(new BannerImageLoader());
        setImages(urls);
        setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (listener != null) {
                    // data.get(position) requires data to hold at least as many items as urls, in
                    // the same order.
                    listener.onBannerClick(position, data.get(position));
                }
            }
        });
        setIndicatorGravity(7);
        start();
    }

    /**
     * Each image path is cast to String, which holds because setParams passes a List of String.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoadUtils.glideLoader(context, (String) path, imageView);
        }
    }
}
