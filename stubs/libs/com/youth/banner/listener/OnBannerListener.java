/*
 * Stand-in for OnBannerListener of Banner 1.4 (com.youth.banner), which no registry here serves.
 * It holds only the member the app overrides; position is the 0-based index in the image list.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
