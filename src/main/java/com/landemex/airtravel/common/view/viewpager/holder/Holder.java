package com.landemex.airtravel.common.view.viewpager.holder;

import android.content.Context;
import android.view.View;

/**
 * Implementers must override UpdateUI with this exact capitalisation, or the override misses.
 */
public interface Holder<T> {

    /**
     * 创建Item图片
     *
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * 更新显示得图片
     *
     * @param context
     * @param position
     * @param data
     */
    void UpdateUI(Context context, int position, T data);
}
