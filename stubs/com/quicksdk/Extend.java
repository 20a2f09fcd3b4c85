// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk;

import java.util.HashMap;
import java.util.Map;

/** The channel's settings; none are set unless a test's call sets them. */
public class Extend {
    private static final Extend INSTANCE = new Extend();
    private final Map<String, String> extrasConfig = new HashMap<>();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public String getExtrasConfig(String key) {
        return extrasConfig.get(key);
    }

    public void setExtrasConfig(String key, String value) {
        extrasConfig.put(key, value);
    }
}
