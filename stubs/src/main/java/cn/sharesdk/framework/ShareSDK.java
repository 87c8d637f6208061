// A plain stand-in for ShareSDK (not the vendor's code): sign-in completes as a local identity of
// the platform. Only the members the app calls.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** Hands out one Platform per name. */
public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
