/** Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): the in-memory cookie store of the jar. */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies; one with the same name, domain, path, secure and host-only flags replaces the old one. */
    void addAll(Collection<Cookie> cookies);
}
