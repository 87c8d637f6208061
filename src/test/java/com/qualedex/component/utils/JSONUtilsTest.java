/*
 * Parses a JSON array of shop groups, each with a nested account list, into Shop models. The test
 * checks that keys which are absent or explicitly null leave fields at their Java defaults: 0,
 * false or null. It also checks that an empty input string yields an empty list rather than null.
 */
package com.qualedex.component.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualedex.application.model.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSONUtilsTest {

    @Test
    public void mapsAnArrayOntoModelsLeavingMissingKeysAtTheirDefaults() {
        String json = "[{\"type\":\"tb\",\"title\":\"淘宝\",\"shop_list\":["
                + "{\"sid\":5,\"shop_name\":\"A\",\"is_published\":1,\"auth_expired\":true},"
                + "{\"shop_name\":\"B\"}]},"
                + "{\"type\":\"pdd\",\"icon\":null}]";
        // The first group has two accounts, and one of them has only a name. The second group has
        // just a type and an explicit null icon.
        List<Shop> shops = JSONUtils.parseArray(json, Shop.class);

        assertEquals(2, shops.size());
        Shop first = shops.get(0);
        assertEquals("tb", first.getType());
        assertEquals("淘宝", first.getTitle());
        assertEquals(2, first.getShop_list().size());
        Shop.AccountItem a = first.getShop_list().get(0);
        assertEquals(5, a.getSid());
        // is_published is given as 1 in the JSON, so numeric 1 maps onto a true boolean.
        assertTrue(a.getIs_published());
        assertTrue(a.getAuth_expired());
        Shop.AccountItem b = first.getShop_list().get(1);
        assertEquals("B", b.getShop_name());
        // A missing sid reads as 0, and a missing is_published reads as false.
        assertEquals(0, b.getSid());
        assertFalse(b.getIs_published());

        assertNull(shops.get(1).getTitle());
        assertNull(shops.get(1).getIcon());
        // A missing list stays null and is not replaced by an empty list, so callers must
        // null-check getShop_list.
        assertNull(shops.get(1).getShop_list());
        // Empty input gives an empty list, so calling size() on the result does not throw.
        assertEquals(0, JSONUtils.parseArray("", Shop.class).size());
    }
}
