/*
 * Exercises the local API server through the app's own request and task classes, on the setup that
 * StubServerTest provides. Each call goes through record, which returns a Recorder whose code,
 * msg, body and parsed result the tests read, or through call, which yields the task's result
 * directly. Some tests depend on order: follows need a saved login first, and the SMS login needs
 * a code sent first. The image-search test depends on the number of searches that came before its
 * limit answer.
 */
package http;

import static http.HttpRequestTest.record;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualedex.application.K3Application;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.http.task.ExpressAgentListTask;
import com.qualedex.application.http.task.ExpressListTask;
import com.qualedex.application.http.task.PushTask;
import com.qualedex.application.model.Express;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.User;
import com.qualedex.application.util.AppUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.FileUploadRequest;
import api.ImageUploadRequest;
import api.SellerInfoRequest;
import api.FollowProductListRequest;
import api.FollowProductRequest;
import api.ImageSearchRequest;
import api.ProductListRequest;
import api.SendSmsCodeRequest;
import request.PasswordLoginRequest;
import request.SmsLoginRequest;

import http.HttpRequestTest.Recorder;

/**
 * The stub API server (stubs/) answering the app's own request classes.
 */
@RunWith(RobolectricTestRunner.class)
public class StubApiServerTest extends StubServerTest {

    @Test
    public void productListPagesAndFilters() {
        // The price filter reaches the request as the text AppUtils.mapToString makes of this map,
        // and both pages use the same text so their totals can be compared.
        Map<String, String> filter = new HashMap<>();
        filter.put("price_range", "50-100");
        String text = AppUtils.mapToString(filter);
        // The unfiltered first page gives the baseline total that the filtered total must fall
        // below.
        Group<Product> all = record(new ProductListRequest(4, 1, "", "")).result;
        Group<Product> first = record(new ProductListRequest(4, 1, text, "priceASC", null, null, 3)).result;
        Group<Product> second = record(new ProductListRequest(4, 2, text, "priceASC", null, null, 3)).result;

        // A filtered total above 3 guarantees that page 2 holds something, and a total below the
        // baseline shows the filter dropped products.
        assertTrue(first.getTotalSize() > 3 && first.getTotalSize() < all.getTotalSize());
        assertEquals(first.getTotalSize(), second.getTotalSize());
        assertEquals(3, first.getList().size());
        List<Product> both = new ArrayList<>(first.getList());
        both.addAll(second.getList());
        Set<String> ids = new HashSet<>();
        // last starts at 0, below any price allowed, so the first product always passes the
        // ascending-order check.
        double last = 0;
        for (Product p : both) {
            // A price that is not numeric throws here and fails the test.
            double price = Double.parseDouble(p.getPrice());
            assertTrue(price >= 50 && price <= 100 && price >= last);
            last = price;
            // Unique ids across both pages show the pages do not overlap.
            assertTrue(ids.add(p.getId()));
        }
    }

    @Test
    public void passwordLogin() throws Exception {
        Recorder<User> wrong = record(new PasswordLoginRequest("seller01", "wrong-password"));
        assertTrue(wrong.code != 0);
        // The Recorder's msg must be the msg field of the raw JSON body, and it must not be empty.
        assertEquals(new JSONObject(wrong.body).getString("msg"), wrong.msg);
        assertFalse(wrong.msg.isEmpty());

        User user = record(new PasswordLoginRequest("seller01", "123456")).result;
        assertEquals("seller01", user.getUsername());
        assertFalse(user.getToken().isEmpty());
    }

    @Test
    public void smsLoginWithTheCodeReadBack() {
        assertEquals(0, record(new SendSmsCodeRequest("13800000001", "login", null)).code);
        // The code is read back from the server, so the test needs no fixed code.
        String code = server.lastSmsCode("13800000001");
        // The wrong code is made to differ from the real one: if the sent code is 123456 it tries
        // 654321, otherwise it tries 123456.
        assertTrue(record(new SmsLoginRequest("13800000001", code.equals("123456") ? "654321" : "123456")).code != 0);
        User user = record(new SmsLoginRequest("13800000001", code)).result;
        assertEquals("13800000001", user.getMobile());
    }

    @Test
    public void followThenUnfollowChangesTheFollowList() {
        // The logged-in user is saved first, and the seller-info and follow requests below run
        // with that user saved.
        K3Application.getInstance().getUserManager().saveUser(record(new PasswordLoginRequest("seller01", "123456")).result);
        int before = record(new SellerInfoRequest()).result.getFollowing_product_num();
        // Passing 1 follows product 3 and passing -1 unfollows it, as the count checks on either
        // side show.
        record(new FollowProductRequest("3", 1));
        assertEquals(before + 1, record(new SellerInfoRequest()).result.getFollowing_product_num());
        // The list filters by price range as the product lists do.
        assertTrue(followed("0-100000").contains("3"));
        // A range of 0-1 must drop product 3, so its price lies above 1.
        assertFalse(followed("0-1").contains("3"));
        record(new FollowProductRequest("3", -1));
        assertEquals(before, record(new SellerInfoRequest()).result.getFollowing_product_num());
        // An empty range applies no price filter, so product 3's absence here comes from the
        // unfollow alone.
        assertFalse(followed("").contains("3"));
    }

    /**
     * Only page 1 of the follow list is read, so a followed product on a later page would not be
     * found.
     */
    private List<String> followed(String priceRange) {
        List<String> ids = new ArrayList<>();
        for (Product p : record(new FollowProductListRequest(1, "", "", priceRange, "")).result.getList()) {
            ids.add(p.getId());
        }
        return ids;
    }

    @Test
    public void expressAndPushTasksAreSent() {
        // Sorting by "price" puts the cheapest agent first, and the test pins its title.
        Group<Express> cheapestFirst = call(new ExpressAgentListTask(1, "", "price"));
        assertEquals(4, cheapestFirst.getTotalSize());
        assertEquals("韵达快递", cheapestFirst.getList().get(0).getTitle());
        assertEquals(4, call(new ExpressListTask()).getList().size());
        assertEquals("", call(new PushTask.GtPushUploadClientIDTask("client-1")));
    }

    @Test
    public void uploadComesBackAtItsUrl() throws Exception {
        File file = File.createTempFile("upload", ".jpg");
        // The bytes are not a real JPEG, and they are compared byte for byte, so the server must
        // store and serve them unchanged.
        byte[] bytes = "not really a jpeg".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        // The token from ImageUploadRequest authorises the FileUploadRequest that follows.
        String token = record(new ImageUploadRequest("img")).result;
        JSONObject answer = new JSONObject(record(new FileUploadRequest(token, file.getPath())).result);
        assertEquals(0, answer.getInt("error"));
        // The stream is closed by try-with-resources even when the comparison fails.
        try (InputStream in = new URL(answer.getString("url")).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void imageSearchAnswers1010OnceTheLimitIsReached() throws Exception {
        String url = server.getBaseUrl() + "img/p1_1.png";
        int searches = 0;
        Recorder<Group<Product>> answer;
        // Searches repeat until the code is non-zero, and each success must return products. The
        // assertion at 100 searches ends a server that never limits as a failure instead of an
        // endless loop.
        while ((answer = record(new ImageSearchRequest(url, "default", 1))).code == 0) {
            assertFalse(answer.result.getList().isEmpty());
            assertTrue(++searches < 100);
        }
        assertEquals(1010, answer.code);
        // The limit reported in data.day_limit_num must equal the successful searches. For
        // example, 5 successes followed by a 1010 answer must report 5.
        assertEquals(searches, new JSONObject(answer.body).getJSONObject("data").getInt("day_limit_num"));
    }
}
