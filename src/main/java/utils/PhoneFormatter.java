package utils;

/**
 * Phone numbers as shown on a profile.
 */
public class PhoneFormatter {

    /**
     * An 11-digit mobile with its middle four digits hidden, e.g. "13812345678" gives
     * "138****5678"; other text is returned as it is, null as "". The full number is shown
     * through the contact lookup.
     */
    public static String format(String phone) {
        if (phone == null) {
            return "";
        }
        String number = phone.trim();
        if (number.matches("\\d{11}")) {
            return number.substring(0, 3) + "****" + number.substring(7);
        }
        return phone;
    }
}
