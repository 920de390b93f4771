/*
 * Opens the Umeng share board offering WeChat, WeChat Moments and Sina Weibo; a tap builds and
 * sends the share for the chosen platform. The board layout and the result listener live in static
 * fields that the first call creates and later calls reuse, so every share reports through the
 * same toasts. One overload takes a fixed title, description and thumbnail URL. The other asks a
 * ShareInitListener for the text per platform and uses the launcher icon as the thumbnail.
 */
package com.landemex.airtravel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.landemex.airtravel.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtil {
    /**
     * Shared by every share started from either overload; initUMShareListener sets it once.
     */
    private static UMShareListener shareListener;
    /**
     * Holds the board appearance, built once by initShareBoardConfig and passed to each open call.
     */
    private static ShareBoardConfig config;

    public static void openShareBoard(final Context context, final String title, final String des, final String shareUrl, final String imgUrl) {
        // Both inits must run before the board opens, because the click callback passes
        // shareListener to setCallback and open reads config.
        initShareBoardConfig();
        initUMShareListener(context);
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // throws ClassCastException here.
        new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The board reports the chosen platform by keyword. Only "wechat",
                        // "wxcircle" and "sina" are handled, and a tap on any other keyword sends
                        // nothing.
                        String keyword = snsPlatform.mKeyword;
                        if (keyword.equals("wechat") || keyword.equals("wxcircle")) {
                            // Both WeChat targets require the app to be installed; when it is
                            // missing, only a toast is shown and no share starts.
                            if (!IsInstallWeChatUtils.isWeixinAvilible(context)) {
                                Toast.makeText(context, R.string.no_install_wechat, Toast.LENGTH_SHORT).show();
                            } else {
                                // WeChat receives a web card made of the link, title, description
                                // and a thumbnail taken from imgUrl.
                                UMImage umImage = new UMImage(context, imgUrl);
                                UMWeb umWeb = new UMWeb(shareUrl);
                                umWeb.setTitle(title);
                                umWeb.setThumb(umImage);
                                umWeb.setDescription(des);
                                new ShareAction((Activity) context).withMedia(umWeb)
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .share();

                            }
                        } else if (keyword.equals("sina")) {
                            // 设置图标进行分享
                            UMImage umImage = new UMImage(context, imgUrl);
                            // Sina receives a plain post instead of a card, with the image
                            // attached: a title "Trip" and URL "u" give the text "Trip u".
                            new ShareAction((Activity) context).withText(title + " " + shareUrl)
                                    .withMedia(umImage)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                })
                .open(config);

    }

    /**
     * Uses the same board and dispatch, but the title and description are requested from listener
     * for each keyword at tap time, so each platform can get its own wording.
     */
    public static void openShareBoard(final Context context, final String shareUrl, final ShareInitListener listener) {
        initShareBoardConfig();
        initUMShareListener(context);
        new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        String keyword = snsPlatform.mKeyword;
                        if (keyword.equals("wechat") || keyword.equals("wxcircle")) {
                            if (!IsInstallWeChatUtils.isWeixinAvilible(context)) {
                                Toast.makeText(context, R.string.no_install_wechat, Toast.LENGTH_SHORT).show();
                            } else {
                                UMImage umImage = new UMImage(context, R.mipmap.ic_launcher);
                                UMWeb umWeb = new UMWeb(shareUrl);
                                // The keyword passed is "wechat" or "wxcircle", which lets the
                                // listener tell a friend share apart from a Moments share.
                                umWeb.setTitle(listener.title(keyword));
                                umWeb.setThumb(umImage);
                                umWeb.setDescription(listener.des(keyword));
                                new ShareAction((Activity) context).withMedia(umWeb)
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .share();
                            }
                        } else if (keyword.equals("sina")) {
                            // 设置图标进行分享
                            UMImage umImage = new UMImage(context, R.mipmap.ic_launcher);
                            // For Sina only listener.title is called; the description is not
                            // requested.
                            new ShareAction((Activity) context).withText(listener.title(keyword) + " " + shareUrl)
                                    .withMedia(umImage)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                })
                .open(config);
    }

    /**
     * Supplies share text for a platform keyword and is called when the user taps, not when the
     * board opens.
     */
    public interface ShareInitListener {
        String title(String key);

        String des(String key);
    }

    private static void initUMShareListener(Context activity) {
        // Created only on the first call; its toasts use the application context, so no screen
        // stays referenced afterwards.
        final Context context = activity.getApplicationContext();
        if (shareListener == null) {
            shareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    //分享开始的回调
                    Toast.makeText(context, "分享准备中，请稍等！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    //分享成功回调
                    Toast.makeText(context, "分享成功！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    //分享失败回调
                    Toast.makeText(context, "分享出错！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    //分享取消回调
                    Toast.makeText(context, "分享已取消！", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }

    /**
     * Places the board at the bottom with circular item backgrounds, a visible cancel button and
     * no page indicator; it is built only while config is still null.
     */
    private static void initShareBoardConfig() {
        if (config == null) {
            config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
            config.setCancelButtonVisibility(true);
            config.setIndicatorVisibility(false);
        }
    }
}
