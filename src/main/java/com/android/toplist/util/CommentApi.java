/*
 * Builds comment endpoint URLs by appending get, post, comment or remove to one query prefix; for
 * example, getPostUrl yields the base plus comment?&method=post.
 */
package com.android.toplist.util;

public final class CommentApi {
    private static final String commentUrl = BaseUrls.apiUrl + "comment?&method=";

    public static String getFetchUrl() {
        return commentUrl + "get";
    }

    public static String getPostUrl() {
        return commentUrl + "post";
    }

    public static String getCommentUrl() {
        return commentUrl + "comment";
    }

    public static String getRemoveUrl() {
        return commentUrl + "remove";
    }
}
