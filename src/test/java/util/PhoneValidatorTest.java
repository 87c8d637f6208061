/*
 * Checks PhoneValidator.isMobile: 11-digit numbers starting 13 or 19 pass, and 12-prefixed
 * numbers, wrong lengths, letters or null fail.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneValidatorTest {

    @Test
    public void acceptsOnlyElevenDigitMobiles() {
        assertTrue(PhoneValidator.isMobile("13812345678"));
        assertTrue(PhoneValidator.isMobile("19912345678"));
        assertFalse(PhoneValidator.isMobile("12812345678"));
        assertFalse(PhoneValidator.isMobile("1381234567"));
        assertFalse(PhoneValidator.isMobile("138123456789"));
        assertFalse(PhoneValidator.isMobile("1381234567a"));
        assertFalse(PhoneValidator.isMobile(null));
    }
}
