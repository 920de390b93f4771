/*
 * Produces request parameter maps. One overload logs the given map and returns it as is, and one
 * takes varargs and returns a new empty map. The no-argument overload fills appId and refreshKey
 * from the locally stored customer record.
 */
package com.landemex.airtravel.common.utils;

import com.landemex.airtravel.common.App;
import com.landemex.airtravel.data.database.CustomerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成请求参数
 */

public class ParamsUtils {
    private static final String CHARSET = "utf-8";
    private static final String TAG = "ParamsUtils";


    /**
     * 原样返回传入的参数
     */
    public static HashMap<String, String> encoded(HashMap<String, String> params) {
        System.out.println("params is " + params.toString());
        return params;
    }

    /**
     * 收集传入的参数，返回一个空的Map
     *
     * @param params String ...
     * @return HashMap<String, String>
     */
    public static HashMap<String, String> encoded(String... params) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        List<String> paramsList = new ArrayList<>();
        for (String param : params) {
            paramsList.add(param);
        }
        return paramsMap;
    }


    public static HashMap<String, String> encoded() {
        //从本地用户数据中取appId和refreshKey
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // A new customer store is opened with the application context on each call, so the values
        // reflect whatever record is stored at that moment.
        CustomerService customerService = new CustomerService(App.getContext());
        Map<String, String> map = customerService.findOneCustomer();
        // Only these two keys are copied; the record's other fields are not included.
        paramsMap.put("appId", map.get("appId"));
        paramsMap.put("refreshKey", map.get("refreshKey"));
        return paramsMap;

    }
}
