// Stand-in for Qiniu short-video's PLBuiltinFilter: a named built-in colour filter.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {

    private final String name;

    PLBuiltinFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
