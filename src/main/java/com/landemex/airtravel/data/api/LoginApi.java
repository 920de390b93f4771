package com.landemex.airtravel.data.api;

import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.model.base.BackResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 登录注册接口
 */

public interface LoginApi {
    /**
     * 注册
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("regist")
    Observable<BackResult<LoginBean>> regist(@FieldMap Map<String, String> params);

    /**
     * 登录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("login/password")
    Observable<BackResult<LoginBean>> login(@FieldMap Map<String, String> params);

    /**
     * 验证码登录
     * @param params
     * @return
     */
    @POST("login/authcode")
    Observable<BackResult<LoginBean>> loginByVcode(@QueryMap Map<String, String> params);

    /**
     * 获取短信验证码
     * @param params
     * @return
     */
    @GET("common/authcode")
    Observable<Map<String, String>>getVcode(@QueryMap Map<String, String> params);

    /**
     * 验证短信验证码
     * @param params
     * @return
     */
    @POST("authcode/verify")
    Observable<Map<String, String>> verifyVcode(@QueryMap Map<String, String> params);

    /**
     * 忘记密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("psd/reset")
    Observable<Map<String, String>> forgetPas(@FieldMap Map<String, String> params);

}
