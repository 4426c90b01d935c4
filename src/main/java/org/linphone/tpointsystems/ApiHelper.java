/*
 * Wraps an OkHttpClient given by the caller and keeps it in a final field.
 */
package org.linphone.tpointsystems;

import okhttp3.OkHttpClient;

public class ApiHelper {
    private final OkHttpClient okHttpClient;

    public ApiHelper(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
