package com.qualedex.application.store;

import java.util.HashMap;
import java.util.Map;

/**
 * Follow states changed in this run, so every list shows a product the way it was last set.
 * Status 1 followed, -1 not followed, 0 not changed here (the product's own flag stands).
 */
public class FollowCache {

    private final Map<String, Integer> states = new HashMap<>();

    public synchronized int getFollowStatus(String id) {
        Integer status = states.get(id);
        return status == null ? 0 : status;
    }

    public synchronized void setFollowStatus(String id, int status) {
        states.put(id, status);
    }

    public synchronized void clear() {
        states.clear();
    }
}
