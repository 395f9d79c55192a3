/*
 * Checks that each RequestUrl builder puts its request id, rid, and then its arguments into the
 * query, with every value encrypted by StringCodec. params() undoes this so that the test compares
 * plain values.
 */
package com.wj.net;

import com.util.StringCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

// RequestUrl logs through android.util.Log
@RunWith(RobolectricTestRunner.class)
public class RequestUrlTest {

    // the URL's parameters, decrypted, in their order
    private static Map<String, String> params(String url) {
        String prefix = "http://www.ihome-server.example:8080/iHomePlatform/Business?";
        // Every URL must begin with the fixed business endpoint.
        assertEquals(prefix, url.substring(0, prefix.length()));
        // LinkedHashMap keeps the query's order, so toString lists the parameters as they appear.
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Pieces are joined by a double ampersand, and hex ciphertext holds no '=', so splitting
        // on it leaves name and value.
        for (String piece : url.substring(prefix.length()).split("&&")) {
            String[] kv = piece.split("=");
            params.put(kv[0], StringCodec.aes_decrypt(kv[1]));
        }
        return params;
    }

    @Test
    public void callsCarryTheirRidAndEveryParameterEncrypted() {
        // The page count comes before the page index in the URL, though the call passes the index
        // first.
        assertEquals("{rid=1226, personnel_id=7, start_time=2026-01-01, end_time=2026-01-31 08:00:00, page_count=10, page_index=2}",
                params(RequestUrl.loadSignRecord(7, "2026-01-01", "2026-01-31 08:00:00", 2, 10)).toString());
        assertEquals("{rid=1219, personnel_id=3, longitude=121.4737, latitude=31.2304, radius=1.5, kind=3, address=东门岗亭}",
                params(RequestUrl.postPunchClockRecord(3, 121.4737, 31.2304, 1.5, 3, "东门岗亭")).toString());
        assertEquals("{rid=1242}", params(RequestUrl.loadServerTime()).toString());
        // the password that the user chose
        assertEquals("{rid=1220, personnel_id=3, account=zhangsan, password=s3cret, code=4711}",
                params(RequestUrl.postUserAccount(3, "zhangsan", "s3cret", "4711")).toString());
    }
}
