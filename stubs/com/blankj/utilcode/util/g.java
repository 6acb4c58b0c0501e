// Shim for Blankj utilcodex (obfuscated name called by the app): collections, handing on to the real CollectionUtils.
package com.blankj.utilcode.util;

import java.util.Collection;
import java.util.List;

public final class g {

    private g() {
    }

    public static boolean b(Collection<?> collection) {
        return CollectionUtils.isNotEmpty(collection);
    }

    public static <T> void c(List<T> list) {
        CollectionUtils.shuffle(list);
    }
}
