package config;

/**
 * The ad service's app id and the ad placements the app shows.
 */
public class AdConfig {

    public static final String APP_ID = "k3_app";

    public static final String SPLASH_AD_ID = "k3_splash";

    /**
     * The home banner's native ad.
     */
    public static final String NATIVE_AD_ID = "k3_home_native";

    /**
     * The personal center's banner.
     */
    public static final String BANNER_AD_ID = "k3_personal_banner";
}
