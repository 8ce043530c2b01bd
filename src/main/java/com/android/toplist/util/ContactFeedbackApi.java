/*
 * Builds URLs for two resources, contact and feedback, from the shared API base: contact uses the
 * method get and feedback uses the method post.
 */
package com.android.toplist.util;

public final class ContactFeedbackApi {
    private static final String contactUrl = BaseUrls.apiUrl + "contact?method=";
    private static final String feedbackUrl = BaseUrls.apiUrl + "feedback?method=";

    public static String getFetchUrl() {
        return contactUrl + "get";
    }

    public static String getFeedbackPostUrl() {
        return feedbackUrl + "post";
    }
}
