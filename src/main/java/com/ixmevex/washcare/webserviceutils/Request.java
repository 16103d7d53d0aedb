package com.ixmevex.washcare.webserviceutils;

import android.content.Context;

import com.ixmevex.washcare.constant.UrlConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the GET url of one server script: base url, script name and the url-encoded parameters
 * in the order they were added. The base url is UrlConstant.BASEURL unless the system property
 * washcare.baseurl is set.
 */
public class Request {
    private String servletName = "";
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public Request(Context context, ResponseCollector collector) {
    }

    public void setServletName(String servletName) {
        this.servletName = servletName;
    }

    /**
     * A null value is sent as an empty parameter.
     */
    public void addParam(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public String getUrl() {
        StringBuilder url = new StringBuilder(System.getProperty("washcare.baseurl", UrlConstant.BASEURL));
        url.append(servletName);
        String separator = "?";
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            separator = "&";
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
