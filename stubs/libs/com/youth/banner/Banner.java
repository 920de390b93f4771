/*
 * Stand-in for Banner 1.4 (com.youth.banner), which no registry here serves. It holds only the
 * members the app calls: start() shows one page per image in a support ViewPager, each filled by
 * the image loader, with a row of indicator dots; a click on page i reports i. There is no
 * auto-play.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one ViewPager page per image, each made and filled by the image loader, over a bottom row
 * of dots that follows the selected page and is hidden when there are fewer than two pages; a tap
 * on page i reports i to the listener.
 */
public class Banner extends FrameLayout {
    private static final int INDICATOR_LEFT = 5;
    private static final int INDICATOR_CENTER = 6;
    private static final int INDICATOR_RIGHT = 7;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<Object>();
    private ImageLoaderInterface<? extends View> mImageLoader;
    private OnBannerListener mListener;
    private int mIndicatorGravity = Gravity.CENTER_HORIZONTAL;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        mIndicator.setPadding(padding, padding, padding, padding);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface<? extends View> imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** 5 puts the indicator dots on the left, 6 in the centre, 7 on the right. */
    public Banner setIndicatorGravity(int type) {
        switch (type) {
            case INDICATOR_LEFT:
                mIndicatorGravity = Gravity.LEFT;
                break;
            case INDICATOR_RIGHT:
                mIndicatorGravity = Gravity.RIGHT;
                break;
            case INDICATOR_CENTER:
            default:
                mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
                break;
        }
        return this;
    }

    /** Builds the pages from the current images; calling it again rebuilds them. */
    public Banner start() {
        final List<View> pages = new ArrayList<View>();
        for (int i = 0; i < mImages.size(); i++) {
            View page = mImageLoader != null ? createPage(mImageLoader, mImages.get(i)) : null;
            if (page == null) {
                page = new ImageView(getContext());
            }
            final int index = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(index);
                    }
                }
            });
            pages.add(page);
        }
        // The adapter holds just the built pages, with no extra pages for wrap-around and no
        // timer, so this stub neither loops nor auto-plays, unlike Banner 1.4, which auto-plays by
        // default.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator(pages.size());
        return this;
    }

    private <V extends View> V createPage(ImageLoaderInterface<V> loader, Object path) {
        V page = loader.createImageView(getContext());
        if (page instanceof ImageView) {
            ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (page != null) {
            loader.displayImage(getContext(), path, page);
        }
        return page;
    }

    private void buildIndicator(int count) {
        mIndicator.removeAllViews();
        mIndicator.setGravity(mIndicatorGravity);
        mIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            mIndicator.addView(dot, params);
        }
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
