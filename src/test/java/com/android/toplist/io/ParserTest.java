/*
 * Feeds hand-built HTTP replies into two of the app's parsers to pin down how each treats the
 * server's JSON envelope of ret, errcode, msg and data. The login parser turns both a success and
 * a failure into a response object, leaving the caller to read errcode. The favor-list parser
 * throws RemoteException carrying errcode when ret is 1, and JSONException when the body is not
 * JSON.
 */
package com.android.toplist.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetFavorListResponse;
import com.android.toplist.io.model.PhoneLoginResponse;
import com.android.toplist.io.parser.GetFavorListParser;
import com.android.toplist.io.parser.PhoneLoginResponseParser;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    /**
     * The status is 200 in every reply here, so any failure a parser reports comes from the body
     * alone.
     */
    private static HttpResponse reply(String body) throws Exception {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        response.setEntity(new StringEntity(body, "UTF-8"));
        return response;
    }

    @Test
    public void envelopeBecomesResponse() throws Exception {
        PhoneLoginResponse ok = new PhoneLoginResponseParser().parse(reply(
                "{\"ret\":0,\"errcode\":0,\"msg\":\"\",\"data\":{\"uid\":\"u1\",\"token\":\"t1\",\"user_name\":\"Ann\"}}"));
        assertEquals(0, ok.ret);
        // The data object must land in phoneLoginDataBean, with uid mapped to userId.
        assertNotNull(ok.phoneLoginDataBean);
        assertEquals("u1", ok.phoneLoginDataBean.userId);
        assertEquals("t1", ok.phoneLoginDataBean.token);

        // A failed login is still returned, with the server's code.
        PhoneLoginResponse failed = new PhoneLoginResponseParser().parse(reply("{\"ret\":1,\"errcode\":4027,\"msg\":\"no\"}"));
        assertEquals(4027, failed.errcode);
    }

    @Test
    public void listParserRejectsFailedReplyAndBadBody() throws Exception {
        try {
            new GetFavorListParser().parse(reply("{\"ret\":1,\"errcode\":4001,\"msg\":\"login\"}"));
            fail();
        } catch (RemoteException e) {
            assertEquals(4001, e.getErrorCode());
        }
        try {
            new GetFavorListParser().parse(reply("not json"));
            fail();
        } catch (JSONException expected) {
        }
        // An envelope with ret 0 and no data at all is still parsed into a response rather than
        // rejected.
        GetFavorListResponse empty = new GetFavorListParser().parse(reply("{\"ret\":0,\"errcode\":0}"));
        assertEquals(0, empty.ret);
    }
}
