package com.landemex.airtravel.data;

/**
 * 存放API
 */

public class ApiManager {
    public static final String DOWNLOAD_URL = "https://fir.im/";

   /**
    * Only the service base URLs get this prefix; the share and upload URLs skip it.
    */
   public static final String interfaceVersion = "/v1_8";

    /**
     * base is not final, but the URLs below copy it at class init, so a later reassignment doesn't
     * reach them.
     */
    public static String base = System.getProperty("airtravel.base", "https://www.skyroute.example");


    //         定义提交订单的环境
    public static final String BASE_URL1 = base + interfaceVersion + "/service-outside-sflight/";//短航班
    public static final String BASE_URL = base + interfaceVersion + "/service-outside-airhop/";

    public static final String BASE_URL2 = base + interfaceVersion + "/service-outside-demand/";
    public static final String BASE_URL3 = base + interfaceVersion + "/service-outside-fexp/";
    public static final String BASE_URL4 = base + interfaceVersion + "/web-app-fsg-deploy/";

    //分享地址
    public static String SHRAR_BASE_URL_AIR_TRAVEL = base + "/weixin/product/airhop/out/";//空中之旅分享
    public static String SHRAR_BASE_URL_FLY_EXP = base + "/fexp/product/fexp/out/";//飞行体验分享
    public static String SHRAR_BASE_URL_SHORT_AIR = base + "/sflight/search/list/out?";//短航班分享
    public static String PHOTO_UPLOAD = base + "/service-outside-airhop/avatar/upload";//图片上传

}
