package util;

import java.util.regex.Pattern;

/**
 * Checks phone numbers before they are sent.
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * A mainland mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
