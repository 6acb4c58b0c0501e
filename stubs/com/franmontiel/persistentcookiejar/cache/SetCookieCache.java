// Stand-in for PersistentCookieJar (not served): the cookies kept in memory; a new cookie replaces the one of the same
// name, domain and path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;

public class SetCookieCache {

    private final List<Cookie> cookies = new ArrayList<>();

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())
                        && old.secure() == c.secure() && old.hostOnly() == c.hostOnly()) {
                    it.remove();
                }
            }
            cookies.add(c);
        }
    }

    /** The cookies still valid at {@code now}; expired ones are dropped. */
    public synchronized List<Cookie> valid(long now) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie c = it.next();
            if (c.expiresAt() < now) {
                it.remove();
            } else {
                result.add(c);
            }
        }
        return result;
    }
}
