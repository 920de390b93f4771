/*
 * Builds a request signature from parameters: a key-sorted map is joined into key=value pairs
 * separated by '&', values optionally URL-encoded, extra pairs appended, and the whole string
 * digested with MD5 or SHA-1 through Encryptor and upper-cased. sortMap produces the TreeMap the
 * signing methods expect, so callers sort first and then sign. The shorter getSignFromMap
 * overloads funnel into the five-argument one, which calls formatBizQueryParamMap. One lazily
 * created instance is shared through getInstance.
 */
package com.landemex.airtravel.common.utils.security;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class Signature {
    private static Signature instance;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building one.
     */
    public static Signature getInstance() {
        if (instance == null) {
            synchronized (Signature.class) {
                if (instance == null) {
                    instance = new Signature();
                }
            }
        }
        return instance;
    }

    private Signature() {
    }

    /**
     * Walks entries in the map's own order, so with a TreeMap the keys come out sorted. Entries
     * whose key is in exceptField, or whose value is null or empty, are dropped. Example: {a=1,
     * b=, c=x y} with urlEncode true gives "a=1&c=x+y". If encoding throws, the stack trace is
     * printed and whatever was built so far is returned.
     */
    public StringBuilder formatBizQueryParamMap(SortedMap<String, String> paramMap, boolean urlEncode, String... exceptField) {

        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> es = paramMap.entrySet();
        Iterator<Map.Entry<String, String>> it = es.iterator();
        List<String> exceptFields = null;
        // With no exclusions exceptFields stays null, and the length test in the loop skips the
        // lookup.
        if (exceptField.length > 0) {
            exceptFields = Arrays.asList(exceptField);
        }
        try {
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String value = entry.getValue();
                if ((exceptField.length > 0 && exceptFields != null && exceptFields.contains(key)) || TextUtils.isEmpty(value)) {
                    continue;
                }
                sb.append(key).append("=");
                if (urlEncode) {
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } else {
                    sb.append(value);
                }
                sb.append("&");
            }
            // Removes the trailing '&' left by the loop; an empty builder stays empty.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * @param sortedMap 文件参数按照key排序好的map集合
     * @return 签名
     */
    public String getSignFromMap(SortedMap<String, String> sortedMap, EncryptType encryptType, String... exceptField) {
        // No attached pairs: the empty HashMap is skipped by the attach step.
        return getSignFromMap(sortedMap, encryptType, new HashMap<String, String>(), exceptField);
    }

    public String getSignFromMap(SortedMap<String, String> sortedMap, EncryptType encryptType, Map<String, String> attachKv, String... exceptField) {
        // Defaults urlEncode to false.
        return getSignFromMap(sortedMap, encryptType, attachKv, false, exceptField);
    }

    /**
     * 拼装需要签名的业务参数
     *
     * @param sortedMap  文件参数按照key排序好的map集合
     * @param encryptType 加密算法选择
     * @param urlEncode   是否对参数进行url编码
     * @param attachKv    追加参数
     * @param exceptField 不参与签名的字段
     *
     * @return 签名
     */
    public String getSignFromMap(SortedMap<String, String> sortedMap, EncryptType encryptType, Map<String, String> attachKv, boolean urlEncode, String... exceptField) {
        StringBuilder sb = formatBizQueryParamMap(sortedMap, urlEncode, exceptField);
        // Attached pairs go after the sorted part, in attachKv's own iteration order, with no URL
        // encoding and no empty-value filtering. Each pair is prefixed with '&', so if every
        // sorted entry was skipped the string starts with '&'.
        if(attachKv != null && !attachKv.isEmpty()){
            for(Map.Entry<String, String> entry : attachKv.entrySet()){
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        String sign = "";
        // sign stays empty only when neither branch matches; a null encryptType makes compareTo
        // throw.
        if (EncryptType.MD5.compareTo(encryptType) == 0) {
            sign = Encryptor.getInstance().string2MD5(sb.toString());
        } else if (EncryptType.SHA1.compareTo(encryptType) == 0) {
            sign = Encryptor.getInstance().string2Sha1(sb.toString());
        }
        // The digest is returned upper-cased; an empty sign stays empty.
        return sign.toUpperCase();
    }

    /**
     * 把参数放入按照key的自然排序的map集合
     *
     * @param originMap 原生的map集合
     * @return 按照key排序好的map集合
     */
    public SortedMap<String, String> sortMap(Map<String, String> originMap) {
        // TreeMap orders String keys by their natural, case-sensitive order, so "B" sorts before
        // "a"; a null key in originMap makes putAll throw.
        SortedMap<String, String> sort = new TreeMap<>();
        sort.putAll(originMap);
        return sort;
    }
}
