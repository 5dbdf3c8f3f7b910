// Stand-in for OkGo 3.x HttpHeaders (com.lzy.okgo.model): an ordered name -> value map of headers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {

    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public synchronized void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public synchronized String get(String key) {
        return headersMap.get(key);
    }

    public synchronized String remove(String key) {
        return headersMap.remove(key);
    }

    public synchronized Set<String> getNames() {
        return new LinkedHashMap<>(headersMap).keySet();
    }

    @Override
    public synchronized String toString() {
        return headersMap.toString();
    }
}
