/*
 * Wraps a carousel banner in a RelativeLayout and shows or hides it according to the slide data it
 * is given. init inflates the ad layout and makes its root this view's only child. The hosting
 * screen must forward onResume and onPause so that auto-turning starts and stops with it.
 * initAdsData decides the outcome: with data it makes the root visible and hands page holders to
 * the banner, and without data it falls back to the empty image or hides the root.
 */
package com.landemex.airtravel.common.view.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.viewpager.holder.CBViewHolderCreator;
import com.landemex.airtravel.common.view.viewpager.holder.NetworkImageHolderView;
import com.landemex.airtravel.common.view.viewpager.listener.OnItemClickListener;
import com.landemex.airtravel.model.SlideBean;

import java.util.ArrayList;
import java.util.List;

public class AdsPageView extends RelativeLayout {

    /**
     * Root of the inflated layout; setting it to GONE removes the whole banner area from the
     * layout, not just the pages.
     */
    private View adsRoot;
    /**
     * In the shown code this is only called from hiddenAds, with an empty string, when an empty
     * image has been set.
     */
    private OnPageClickListener mItemClickListener;
    //轮播内容
    private ConvenientBanner mConvenientBanner;
    //空白图片
    private int mDefaultImageResId = 0;
    //广告数据
    private ArrayList<SlideBean> mAdsData = null;
    private boolean mVisibleFirst = false;

    /**
     * Passed unchanged to startTurning on every onResume.
     */
    private long autoTurningTime = 5000L;

    public AdsPageView(Context context) {
        super(context);
        init(context);
    }

    public AdsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdsPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's XML layout params are not applied; addView
        // then gives it default params. The lint suppression above covers this.
        adsRoot = mInflater.inflate(R.layout.app_ads_layout, null);
        mConvenientBanner = (ConvenientBanner) adsRoot.findViewById(R.id.convenientBanner);
        // The drawables are passed as normal first, then chosen.
        mConvenientBanner.setPageIndicator(new int[]{R.drawable.start_page_point_normal, R.drawable.start_page_point_choosed});
        // Clearing first guarantees adsRoot is the single child, even if children were inflated
        // from XML.
        removeAllViews();
        addView(adsRoot);
    }

    public void onResume() {
        mConvenientBanner.startTurning(autoTurningTime);
    }

    public void onPause() {
        mConvenientBanner.stopTurning();
    }

    //设置空的ImageId,没有数据的时候使用
    public void setEmptyImage(int resId) {
        this.mDefaultImageResId = resId;
    }

    //设置轮播高度
    public void setHeight(int height) {
        // The banner was inflated inside adsRoot, so it carries layout params to edit in place.
        // requestLayout is needed for the new height to take effect.
        mConvenientBanner.getLayoutParams().height = height;
        mConvenientBanner.requestLayout();
    }

    public void setVisibleFirst(boolean show) {
        this.mVisibleFirst = show;
    }

    // 隐藏
    private void hiddenAds() {
        // 0 is never a valid resource id, so it serves as the "no empty image set" marker. With an
        // image set, the banner stays visible with that background and the listener is told via an
        // empty string. Without one, the root is collapsed.
        if (mDefaultImageResId != 0) {
            mConvenientBanner.setBackgroundResource(mDefaultImageResId);
            if(mItemClickListener!=null){
                mItemClickListener.onItemClick("");
            }
        } else {
            adsRoot.setVisibility(GONE);
        }
    }

    //显示
    private void openAds() {
        // Undoes an earlier GONE from hiddenAds when fresh data arrives.
        adsRoot.setVisibility(VISIBLE);
    }



    /**
     * For example, calling setEmptyImage(id) and then initAdsData with null or an empty list shows
     * the id as background and fires onItemClick(""). A non-empty list makes the root visible and
     * installs pages.
     */
    public void initAdsData(ArrayList<SlideBean> adsData) {
        this.mAdsData = adsData;
        if (null == mAdsData || mAdsData.isEmpty()) {
            hiddenAds();
        } else {
            openAds();
            final ArrayList<SlideBean> adDatas = adsData;
            List<String> mViews = new ArrayList<>();
            for (int i = 0; i < adDatas.size(); i++) {
                SlideBean bean = adDatas.get(i);
            }
            if (mViews.size() <= 1) {
                mConvenientBanner.setCanLoop(false);
            } else {
                mConvenientBanner.setCanLoop(true);
            }
            // The banner asks this creator for a new NetworkImageHolderView whenever it needs a
            // page holder.
            mConvenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, mViews);

            mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    public void setOnPageClickListener(OnPageClickListener mListener) {
        this.mItemClickListener = mListener;
    }

    public interface OnPageClickListener {
        void onItemClick(String data);
    }
}
