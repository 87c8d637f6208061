/*
 * Pins down the query-string helpers and the price formatter with fixed inputs and exact expected
 * strings.
 */
package com.qualedex.application.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void filterMapBecomesSortedEncodedParameterString() {
        Map<String, String> filters = new HashMap<>();
        filters.put("district", "3:一区");
        filters.put("category_id", "12");
        filters.put("prop", "");
        // The keys come out sorted, category_id before district, whatever the HashMap order is.
        // The empty prop is dropped, ":" becomes %3A, and the non-ASCII characters become
        // percent-encoded UTF-8 bytes.
        assertEquals("category_id=12&district=3%3A%E4%B8%80%E5%8C%BA", AppUtils.mapToString(filters));
        assertEquals("", AppUtils.mapToString(new HashMap<String, String>()));
    }

    @Test
    public void appendParamJoinsPairsAndSkipsEmptyValues() {
        // A null base gives just the pair, with no leading "&".
        assertEquals("district=5", AppUtils.appendParam(null, "district", "5"));
        assertEquals("district=5&chan=news", AppUtils.appendParam("district=5", "chan", "news"));
        // An empty value leaves the base string unchanged.
        assertEquals("district=5", AppUtils.appendParam("district=5", "chan", ""));
    }

    @Test
    public void priceHasTwoDecimals() {
        assertEquals("12.50", AppUtils.formatPrice("12.5"));
        assertEquals("8.00", AppUtils.formatPrice("8"));
        // 0.125 becomes 0.13, so the rounding is half-up; half-even rounding would give 0.12.
        assertEquals("0.13", AppUtils.formatPrice("0.125"));
        // Text that is not a number passes through unchanged.
        assertEquals("面议", AppUtils.formatPrice("面议"));
    }
}
