/*
 * Base class for API calls that turns a URL and name-value lists into Apache HttpClient requests.
 * Most builders pass the URL through getHttpUrl, which appends common device fields plus tv and rv
 * and then signs the whole query with an MD5 over it and a key read when the object is made. The
 * Weibo variants skip signing: they either append only the common fields or use the URL as given.
 * The POST builders that take a file or picture send a URL-encoded form when it is absent, and a
 * multipart body when it is present, with the text parts first and the file parts after them.
 */
package com.android.toplist.io;

import android.net.Uri;

import com.android.toplist.TopListApplication;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.Md5Util;
import com.android.toplist.util.SecretKeyUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * 所有Api的基类, 定义通用的Api请求接口
 */
public abstract class Api {

    private static final String TAG = "Api";
    protected final String TOKEN;

    /**
     * Read once per instance. It is used only as the suffix hashed in getHttpUrl and is never
     * itself added to the URL.
     */
    private String Skey = SecretKeyUtil.getSkey();

    protected Api(final String token) {
        TOKEN = token;
    }

    /**
     * Builds tv as whole seconds since the epoch, a comma, and a random number from 100 to 999.
     * Math.random()*900 lies in [0,900), so p lies in [100,999]; for example a random 0.5 gives
     * p=550 and a value '<seconds>,550'. Each call is fresh, so URLs built within the same second
     * still usually differ.
     */
    private String generateTV() {
        final int p = (int) (Math.random() * 900 + 100);
        String TV = System.currentTimeMillis() / 1000 + "," + String.valueOf(p);
        Logger.e(TAG, "---generateTV-----TV=" + TV);
        return TV;
    }

    /**
     * Signed GET that carries only the common parameters.
     */
    protected HttpUriRequest buildGetRequest(final String url) {
        return buildGetRequest(url, null);
    }

    protected HttpUriRequest buildGetRequest(String url, final List<NameValuePair> params) {
        // Caller params are merged into the signed query after the common fields; a null list adds
        // none.
        url = getHttpUrl(url, params);
        Logger.e(TAG, "buildGetRequest url:" + url);
        return new HttpGet(url);
    }

    protected HttpUriRequest buildGetWeiboRequest(String url, final List<NameValuePair> params) {
        // Unsigned GET: the common fields and params are appended, but no tv, rv or sign.
        url = getWeiboHttp(url, params);
        Logger.e(TAG, "buildGetRequest url:" + url);
        return new HttpGet(url);
    }

    protected HttpUriRequest buildMutiPicPostRequest(String url, List<Uri> uris, List<NameValuePair> params, final List<NameValuePair> pParameters) throws IOException {

        // params go into the signed URL and pParameters into the body. An empty uris list gives a
        // form body, or no body when pParameters is null. Otherwise each picture is read in order,
        // and the first one that cannot be read aborts the whole build with IOException. uris must
        // not be null.
        url = getHttpUrl(url, params);

        Logger.d(TAG, "buildPostRequest bduss:***");
        Logger.e(TAG, "buildPostRequest url:" + url);

        final HttpPost post = new HttpPost(url);
        if (uris.size() == 0) {
            if (pParameters != null) {
                for (NameValuePair p : pParameters) {
                    Logger.d(TAG, "post param:" + p.getName() + "=" + p.getValue());
                }

                try {
                    post.setEntity(new UrlEncodedFormEntity(pParameters, HTTP.UTF_8));
                } catch (final UnsupportedEncodingException e) {
                    Logger.d(TAG, "buildPostRequest", e);
                }
            }
        } else {
            final MultipartEntity entity = new MultipartEntity();
            if (pParameters != null) {
                for (final NameValuePair p : pParameters) {
                    // Multipart part names are percent-encoded with Uri.encode and values are sent
                    // as UTF-8 text; in the form-body branch, encoding is left to
                    // UrlEncodedFormEntity.
                    String key = Uri.encode(p.getName());
                    String value = p.getValue();
                    try {
                        entity.addPart(key, new StringBody(value, Charset.forName(org.apache.http.protocol.HTTP.UTF_8)));
                    } catch (final UnsupportedEncodingException e) {
                        Logger.d(TAG, "buildPostRequest", e);
                    }

                    Logger.d(TAG, "post param:" + key + "=" + value);
                }
            }

            // i runs from 1 and always equals j+1, giving the part names pic_1, pic_2 and so on.
            int i = 1;
            for (int j = 0; j < uris.size(); j++) {
                byte[] file = null;
                if (uris.size() > 0) {
                     file = ImageUtil.uriToBytes(uris.get(j));
                }
                if (file == null) {
                    throw new IOException("picture cannot be read: " + uris.get(j));
                }

                // The file name is a millisecond timestamp plus the part index, e.g. the 3rd
                // picture becomes '<timestamp>3.png', so names stay distinct even when two
                // pictures are stamped in the same millisecond.
                String timestampd = new SimpleDateFormat("yy_MM_dd_HH_mm_ss_SSS").format(new Date(System.currentTimeMillis()));
                String picName = timestampd + i + ".png";
                entity.addPart("pic_" + i, new ByteArrayBody(file, picName));
                Logger.d(TAG, "post param:" + "file=" + file);
                i++;
            }

            post.setEntity(entity);
        }

        return post;
    }

    protected HttpUriRequest buildPicPostRequest(String url, Uri uri, List<NameValuePair> params, final List<NameValuePair> pParameters) {

        // The picture is read before the URL is built. When uri is null or ImageUtil returns null,
        // the picture is dropped and the request falls back to a form body of pParameters;
        // buildMutiPicPostRequest throws in that case instead.
        byte[] file = null;
        if (uri != null) {
            file = ImageUtil.uriToBytes(uri);
        }

        url = getHttpUrl(url, params);

        Logger.d(TAG, "buildPostRequest bduss:***");
        Logger.e(TAG, "buildPostRequest url:" + url);

        final HttpPost post = new HttpPost(url);
        if (file == null) {
            if (pParameters != null) {
                for (final NameValuePair p : pParameters) {
                    Logger.d(TAG, "post param:" + p.getName() + "=" + p.getValue());
                }

                try {
                    post.setEntity(new UrlEncodedFormEntity(pParameters, HTTP.UTF_8));
                } catch (final UnsupportedEncodingException e) {
                    Logger.d(TAG, "buildPostRequest", e);
                }
            }
        } else {
            final MultipartEntity entity = new MultipartEntity();

            if (pParameters != null) {
                for (final NameValuePair p : pParameters) {
                    String key = Uri.encode(p.getName());
                    String value = p.getValue();
                    try {
                        entity.addPart(key, new StringBody(value, Charset.forName(org.apache.http.protocol.HTTP.UTF_8)));
                    } catch (final UnsupportedEncodingException e) {
                        Logger.d(TAG, "buildPostRequest", e);
                    }

                    Logger.d(TAG, "post param:" + key + "=" + value);
                }
            }

            String timestampd = new SimpleDateFormat("yy_MM_dd_HH_mm_ss_SSS").format(new Date(System.currentTimeMillis()));
            String picName = timestampd + ".png";

            // The single picture goes under the part name 'pic', after all the text parts.
            entity.addPart("pic", new ByteArrayBody(file, picName));
            Logger.d(TAG, "post param:" + "file=" + file);

            post.setEntity(entity);
        }
        return post;
    }

    protected HttpUriRequest buildPostRequest(String url, final List<NameValuePair> pParameters) {

        // Resolves to the three-argument overload with a null file: only the common fields are
        // signed into the URL, and pParameters become a URL-encoded form body.
        return buildPostRequest(url, pParameters, null);
    }

    /**
     * 多参数的post
     */
    protected HttpUriRequest buildPostRequest(String url, List<NameValuePair> params, final List<NameValuePair> pParameters, final byte[] file) {

        // params are signed into the URL, while pParameters and the optional file go in the body.
        // The file part is named 'file' and has the filename 'file'.
        url = getHttpUrl(url, params);

        Logger.d(TAG, "buildPostRequest bduss:***");
        Logger.e(TAG, "buildPostRequest url:" + url);

        final HttpPost post = new HttpPost(url);
        // With no file and null pParameters, the POST carries no entity at all.
        if (file == null) {
            if (pParameters != null) {
                for (final NameValuePair p : pParameters) {
                    Logger.d(TAG, "post param:" + p.getName() + "=" + p.getValue());
                }

                try {
                    post.setEntity(new UrlEncodedFormEntity(pParameters, HTTP.UTF_8));
                } catch (final UnsupportedEncodingException e) {
                    Logger.d(TAG, "buildPostRequest", e);
                }
            }
        } else {
            final MultipartEntity entity = new MultipartEntity();
            if (pParameters != null) {
                for (final NameValuePair p : pParameters) {
                    String key = Uri.encode(p.getName());
                    String value = p.getValue();
                    try {
                        entity.addPart(key, new StringBody(value, Charset.forName(org.apache.http.protocol.HTTP.UTF_8)));
                    } catch (final UnsupportedEncodingException e) {
                        Logger.d(TAG, "buildPostRequest", e);
                    }

                    Logger.d(TAG, "post param:" + key + "=" + value);
                }
            }

            entity.addPart("file", new ByteArrayBody(file, "file"));
            Logger.d(TAG, "post param:" + "file=" + file);

            post.setEntity(entity);
        }

        return post;
    }

    protected HttpUriRequest buildPostRequest(String url, List<NameValuePair> params, final byte[] file) {

        HttpUriRequest request = null;
        // Unlike the four-argument overload, params are not put into the URL: only the common
        // fields are signed there, and params form the body.
        url = getHttpUrl(url, null);

        Logger.d(TAG, "buildPostRequest bduss:***");
        Logger.e(TAG, "buildPostRequest url:" + url);

        final HttpPost post = new HttpPost(url);
        if (file == null) {
            if (params != null) {
                for (final NameValuePair p : params) {
                    Logger.d(TAG, "post param:" + p.getName() + "=" + p.getValue());
                }

                try {
                    post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
                } catch (final UnsupportedEncodingException e) {
                    Logger.d(TAG, "buildPostRequest", e);
                }
            }
        } else {
            final MultipartEntity entity = new MultipartEntity();
            if (params != null) {
                for (final NameValuePair p : params) {
                    String key = Uri.encode(p.getName());
                    String value = p.getValue();
                    try {
                        entity.addPart(key, new StringBody(value, Charset.forName(org.apache.http.protocol.HTTP.UTF_8)));
                    } catch (final UnsupportedEncodingException e) {
                        Logger.d(TAG, "buildPostRequest", e);
                    }

                    Logger.d(TAG, "post param:" + key + "=" + value);
                }
            }

            entity.addPart("file", new ByteArrayBody(file, "file"));
            Logger.d(TAG, "post param:" + "file=" + file);

            post.setEntity(entity);
        }

        request = post;
        return request;
    }

    protected HttpUriRequest buildWeiBoPostRequest(String url, String path, List<NameValuePair> params) {
        // The file is read from a path. The URL is used exactly as given, with no common fields or
        // signature, and a null read falls back to a form body of params.
        final byte[] file = ImageUtil.pathToBytes(path);

        HttpUriRequest request = null;

        Logger.d(TAG, "buildPostRequest bduss:***");
        Logger.e(TAG, "buildPostRequest url:" + url);

        final HttpPost post = new HttpPost(url);
        if (file == null) {
            if (params != null) {
                for (final NameValuePair p : params) {
                    Logger.d(TAG, "post param:" + p.getName() + "=" + p.getValue());
                }

                try {
                    post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
                } catch (final UnsupportedEncodingException e) {
                    Logger.d(TAG, "buildPostRequest", e);
                }
            }
        } else {
            final MultipartEntity entity = new MultipartEntity();
            if (params != null) {

                for (final NameValuePair p : params) {
                    String key = Uri.encode(p.getName());
                    String value = p.getValue();
                    try {
                        entity.addPart(key, new StringBody(value, Charset.forName(org.apache.http.protocol.HTTP.UTF_8)));
                    } catch (final UnsupportedEncodingException e) {
                        Logger.d(TAG, "buildPostRequest", e);
                    }

                    Logger.d(TAG, "post param:" + key + "=" + value);
                }
            }

            String timestampd = new SimpleDateFormat("yy_MM_dd_HH_mm_ss_SSS").format(new Date(System.currentTimeMillis()));
            String picName = timestampd + ".png";

            entity.addPart("pic", new ByteArrayBody(file, picName));
            Logger.d(TAG, "post param:" + "file=" + file);

            post.setEntity(entity);

        }

        request = post;
        return request;
    }

    protected HttpUriRequest buildWeiboCare(String url, final List<NameValuePair> pParameters) {

        // Form-only POST to the URL as given; null pParameters gives a POST with no body.
        Logger.d(TAG, "buildPostRequest bduss:***");
        Logger.e(TAG, "buildPostRequest url:" + url);

        final HttpPost post = new HttpPost(url);

        if (pParameters != null) {
            for (final NameValuePair p : pParameters) {
                Logger.d(TAG, "post param:" + p.getName() + "=" + p.getValue());
            }

            try {
                post.setEntity(new UrlEncodedFormEntity(pParameters, HTTP.UTF_8));
            } catch (final UnsupportedEncodingException e) {
                Logger.d(TAG, "buildPostRequest", e);
            }
        }

        return post;
    }

    /**
     * 增加app_ver platform os_ver device_id channel_num tv rv等公有参数，并附加sign签名
     * 
     * @param url
     * @param pParameters
     * @return
     */
    protected String getHttpUrl(String url, final List<NameValuePair> pParameters) {

        // The order of the query is fixed: the five common fields, then the caller params in their
        // own order, then tv and rv. The sign is an MD5 over exactly that encoded string, so
        // reordering or re-encoding anything changes the signature.
        int size = pParameters == null ? 0 : pParameters.size();
        // 添加公有参数
        List<NameValuePair> Nvps = new ArrayList<NameValuePair>(size + 6);
        // 设置参数
        Nvps.add(new BasicNameValuePair("app_ver", String.valueOf(TopListApplication.versionCode)));
        Nvps.add(new BasicNameValuePair("platform", "2"));
        Nvps.add(new BasicNameValuePair("os_ver", TopListApplication.deviceModel));

        Nvps.add(new BasicNameValuePair("device_id", TopListApplication.deviceId));
        Nvps.add(new BasicNameValuePair("channel_num", TopListApplication.umengChannel));

        if (pParameters != null) {
            Nvps.addAll(pParameters);
        }
        Nvps.add(new BasicNameValuePair("tv", generateTV()));

        Nvps.add(new BasicNameValuePair("rv", "0"));

        String step3 = null;
        String step2 = null;
        String step1 = null;

        step2 = url.substring(url.indexOf("://") + 3, url.length());

        try {
            // step3 is a re-decoded copy that is used only in the log lines below.
            step3 = new String(step2.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.d(TAG, "", e);
        }

        Logger.e(TAG, "---withoutHttp=" + step2);
        Logger.e(TAG, "---step3=" + step3);

        String formaturl = URLEncodedUtils.format(Nvps, "UTF-8");

        // Appends with '&' when the URL already has a query, so existing parameters stay first and
        // are covered by the signature.
        if (step2.contains("?")) {
            step1 = step2 + "&" + formaturl;
        } else {
            step1 = step2 + "?" + formaturl;
        }

        Logger.e(TAG, "--URLEncodedUtils-formaturl----" + step1);
        Logger.e(TAG, "-----step3----" + step3);

        // The hash input is the scheme-less URL and query followed directly by Skey, with nothing
        // between them; step2 is reused here to hold the hash.
        step2 = Md5Util.md5(step1 + Skey);
        Logger.e(TAG, "-----md5Url-" + step2);

        url = url.substring(0, url.indexOf("://") + 3) + step1 + "&sign=" + step2;

        return url;
    }

    /**
     * 在原始url上追加公有参数
     * 
     * @param url
     * @param pParameters
     * @return
     */
    protected String getWeiboHttp(String url, final List<NameValuePair> pParameters) {

        int size = pParameters == null ? 0 : pParameters.size();
        // 添加公有参数
        List<NameValuePair> Nvps = new ArrayList<NameValuePair>(size + 6);
        // 设置参数
        Nvps.add(new BasicNameValuePair("app_ver", String.valueOf(TopListApplication.versionCode)));
        Nvps.add(new BasicNameValuePair("platform", "2"));
        Nvps.add(new BasicNameValuePair("os_ver", TopListApplication.deviceModel));

        Nvps.add(new BasicNameValuePair("device_id", TopListApplication.deviceId));
        Nvps.add(new BasicNameValuePair("channel_num", TopListApplication.umengChannel));

        if (pParameters != null) {
            Nvps.addAll(pParameters);
        }

        String formaturl = URLEncodedUtils.format(Nvps, "UTF-8");

        if (url.contains("?")) {
            url = url + "&" + formaturl;
        } else {
            url = url + "?" + formaturl;
        }

        return url;
    }

}
