// Stand-in for OkGo 3.x CacheMode (com.lzy.okgo.cache). The stand-in caches in memory only, per
// process: IF_NONE_CACHE_REQUEST answers from a body cached for the same URL and parameters and
// requests only when there is none.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    IF_NONE_CACHE_REQUEST
}
