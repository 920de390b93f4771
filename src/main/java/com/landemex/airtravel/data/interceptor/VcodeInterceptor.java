/*
 * An OkHttp interceptor that signs every request whose URL contains "/limit" by appending app_id,
 * nonce_str, timestamp and token query parameters, and that checks the JSON code field of every
 * response. To sign, it reads the stored credentials through CustomerService, takes a timestamp
 * from a remote Date header (with fallbacks), and builds an MD5 token with Signature. A
 * check-error or 8001 code clears the stored customer and opens LoginActivity. An 8002 code
 * refreshes the credentials through TokenInitServer and re-sends the request once, signed again.
 * The timestamp and nonce_str fields are shared, so each signing pass must set them before
 * getToken reads them.
 */
package com.landemex.airtravel.data.interceptor;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.AppConstant;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.common.utils.LogUtils;
import com.landemex.airtravel.common.utils.ParamsUtils;
import com.landemex.airtravel.common.utils.security.EncryptType;
import com.landemex.airtravel.common.utils.security.Signature;
import com.landemex.airtravel.data.TokenApiManager;
import com.landemex.airtravel.data.TokenInitServer;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.ui.login.LoginActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;

/**
 * 对网络请求颁发vcode
 */

public class VcodeInterceptor implements Interceptor {
    private static final String TAG = "VcodeInterceptor";

    /**
     * Set by requestTime and read both by the URL builder and by getToken during the same signing
     * pass.
     */
    private String timestamp;
    /**
     * Set to true only after a "/limit" URL containing "?" has been sent, and never reset; because
     * it is set after proceed, it changes the token of later requests, not the current one.
     */
    private boolean isContain = false;
    private String nonce_str;
    /**
     * Chooses TokenApiManager.create or create1 for the refresh call; it keeps its last value when
     * a "/limit" URL contains neither marker.
     */
    private boolean isAirhop; //判断是短途飞行还是包机

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response;

        // Only "/limit" paths are signed; other requests pass through unchanged, but their
        // responses still go through the code checks below.
        if (request.url().toString().contains("/limit")) {
            if (request.url().toString().contains("service-outside-airhop")) {
                isAirhop = true;
            } else if (request.url().toString().contains("service-outside-sflight")) {
                isAirhop = false;
            }
            response = chain.proceed(encryption(request));

            if (request.url().toString().contains("?")) {
                isContain = true;
            }
        } else {
            response = chain.proceed(request);
        }

        ResponseBody responseBody = response.body();

        response.headers();

        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone leaves that
        // buffer unread for whoever consumes the response next.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Falls back to UTF-8 when the content type names no charset.
            charset = contentType.charset(UTF8);
        }
        String bodyString = buffer.clone().readString(charset);
        if (!TextUtils.isEmpty(bodyString)) {
            LogUtils.e(TAG, bodyString);
            JsonObject jsonObject = null;
            try {
                jsonObject = new Gson().fromJson(bodyString, new TypeToken<JsonObject>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // Not a JSON object (an error page, plain text): handed on as it came.
            }
            LogUtils.e(TAG + "=+=", bodyString);
            // Action is taken only when the body parses to a JSON object that has a code field.
            if (jsonObject != null && jsonObject.get("code") != null) {
                if (AppConstant.BACK_CODE_CHECKERROR.value.equals(jsonObject.get("code").getAsString())
                        || AppConstant.BACK_CODE_8001.value.equals(jsonObject.get("code").getAsString())
                        ) {
                    // The in-memory id and the stored credentials are cleared before login starts,
                    // so later requests do not sign with them; NEW_TASK is needed because the
                    // application context is not an Activity.
                    CommonResources.customerId = null;
                    CustomerService customerService = new CustomerService(App.getContext());
                    customerService.deleteAll();
                    Intent intent=new Intent(App.getContext(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(intent);
                } else if (AppConstant.BACK_CODE_8002.value.equals(jsonObject.get("code").getAsString())
                    ) {
                    // The first response is closed to release its connection before the retry; the
                    // retried response is returned without its code being checked again.
                    response.close();
                    response = chain.proceed(encryptionForOverdue(request));

                }
            }
        }
        return response;
    }

    /**
     * 请求发送前部分处理
     *
     * @param request
     * @return
     */
    public synchronized Request encryption(Request request) throws IOException {
        Request signedRequest = null;
        try {
            // Order matters: requestTime and the nonce must be set before the builder chain calls
            // getToken, which signs those fields.
            requestTime();
            nonce_str = getRandomString(16);

            // The builder keeps the request's existing query parameters, so the signing parameters
            // are appended after them.
            HttpUrl.Builder urlBuilder = request.url()
                    .newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host());

            HttpUrl modifiedUrl = urlBuilder
                    .addQueryParameter("app_id", getCustomerMap().get("appId"))
                    .addQueryParameter("nonce_str", nonce_str)
                    .addQueryParameter("timestamp", timestamp)
                    .addQueryParameter("token", getToken())
                    .build();

            signedRequest = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(modifiedUrl)
                    .build();
        } catch (Exception e) {
            // Any failure, such as an error while reading credentials, is wrapped in an
            // IOException so OkHttp reports it to the caller as a failed call.
            throw new IOException("vcode签名失败", e);
        }
        return signedRequest;
    }

    /**
     * vcode 过期时获取新的vcode
     *
     * @param request
     * @return
     */
    public synchronized Request encryptionForOverdue(Request request) throws IOException {
        Request signedRequest;
        try {
            TokenInitServer apiService;
            if (isAirhop) {
                apiService = TokenApiManager.create(TokenInitServer.class);
            } else {
                apiService = TokenApiManager.create1(TokenInitServer.class);
            }

            // Runs synchronously inside the interceptor chain, blocking this call until the
            // refresh returns.
            Call<BackResult<LoginBean>> call = apiService.refreshToken(ParamsUtils.encoded());
            BackResult<LoginBean> backResult = call.execute().body();
            // The new data is saved only on a success code and only while a customer id is held in
            // memory; the refresh key already stored is copied onto the returned bean first,
            // because saveCustomer replaces the whole row.
            if (backResult != null && AppConstant.BACK_CODE_SUCCESS.value.equals(backResult.getCode())
                    && !TextUtils.isEmpty(CommonResources.customerId)) {
                CustomerService cs = new CustomerService(App.getContext());
                Map<String, String> map = cs.findOneCustomer();
                backResult.getData().setRefreshKey(map.get("refreshKey"));
                cs.saveCustomer(backResult.getData());
            }

            // A fresh timestamp and nonce are taken after the credentials are updated, so the
            // retry is signed with the new app id and secret key.
            requestTime();

            nonce_str = getRandomString(16);


            HttpUrl.Builder urlBuilder = request.url()
                    .newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host());

            HttpUrl modifiedUrl = urlBuilder
                    .addQueryParameter("app_id", getCustomerMap().get("appId"))
                    .addQueryParameter("nonce_str", nonce_str)
                    .addQueryParameter("timestamp", timestamp)
                    .addQueryParameter("token", getToken())
                    .build();

            signedRequest = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(modifiedUrl)
                    .build();
        } catch (IOException e) {
            LogUtils.e(TAG, "vcode获取失败：" + e.toString());
            throw e;
        }
        return signedRequest;
    }

    /**
     * Tries create3's service and then create2's, using the first non-empty Date header; if
     * neither works it uses the local clock. In every case timestamp ends up as decimal text.
     */
    private void requestTime() throws IOException {
        Headers headers = null;
        try {
            TokenInitServer apiService3 = TokenApiManager.create3(TokenInitServer.class);
            Call<Object> call3 = apiService3.getBaiDuTime();
            headers = call3.execute().headers();
        } catch (Exception e1) {
            // 失败时在finally中改用备用时间服务
        } finally {
            if (headers != null && !TextUtils.isEmpty(headers.get("Date"))) {
                // The Date(String) constructor parses the HTTP date, and getTime turns it into
                // milliseconds since the epoch.
                timestamp = "" + new Date(headers.get("Date")).getTime();
                LogUtils.e("baidu_time", timestamp);
            } else {
                Headers headers2 = null;
                try {
                    TokenInitServer apiService2 = TokenApiManager.create2(TokenInitServer.class);
                    Call<Object> call2 = apiService2.getTime();
                    headers2 = call2.execute().headers();
                } catch (Exception e2) {
                    // 失败时使用本地时间
                } finally {
                    if (headers2 != null && !TextUtils.isEmpty(headers2.get("Date"))) {
                        timestamp = "" + new Date(headers2.get("Date")).getTime();
                    } else {
                        timestamp = "" + DateUtils.getCurrentDateTime();
                    }
                }
            }
        }
    }

    /**
     * Each call opens the customer database and reads it again; one signing pass makes three such
     * reads.
     */
    private Map<String, String> getCustomerMap() {
        CustomerService cs = new CustomerService(App.getContext());
        return cs.findOneCustomer();
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Picks each character uniformly from 62 letters and digits; both signing paths ask for 16 of
     * them.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public String getToken() {
        //取得签名数据map
        SortedMap<String, String> signData = new TreeMap<String, String>();
        signData.put("app_id", getCustomerMap().get("appId"));
        signData.put("nonce_str", nonce_str);
        signData.put("timestamp", timestamp);
        Map<String, String> otherMap = new HashMap<String, String>();
        // The secret key is passed to Signature in a separate map, not among the sorted signed
        // parameters.
        otherMap.put("secret_key", getCustomerMap().get("secretKey"));

        String token = Signature.getInstance().getSignFromMap(signData, EncryptType.MD5, otherMap, false);
        // When isContain is false, the signature is computed again from the same inputs and the
        // first "&" in it is replaced with "?".
        if (isContain == false) {
            token = Signature.getInstance().getSignFromMap(signData, EncryptType.MD5, otherMap, false).replaceFirst("&", "?");
        }
        return token;
    }
}
