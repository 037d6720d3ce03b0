/*
 * Keeps one process-wide map from string keys to objects behind a lazily created single instance,
 * so components can hand objects to each other by key. getData returns null for an absent key, and
 * remove returns the value it removed.
 */
package com.valmelio.driver.utils;

import java.util.HashMap;
import java.util.Map;

public class BitDataManager {
    private static BitDataManager instance;
    private static Map<String, Object> bigData;

    private BitDataManager() {
        bigData = new HashMap<>();
    }

    public static BitDataManager getInstance() {
        if (instance == null) {
            synchronized (BitDataManager.class) {
                if (instance == null) {
                    instance = new BitDataManager();
                }
            }
        }
        return instance;
    }

    public Object getData(String key) {
        return bigData.get(key);
    }

    public Object remove(String key) {
        return bigData.remove(key);
    }

    public void putData(String key, Object data) {
        bigData.put(key, data);
    }

}
