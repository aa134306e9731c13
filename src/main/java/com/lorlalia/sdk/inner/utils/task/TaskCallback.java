/*
 * TaskRunner calls onStart, then buildRequest off the main thread, then onProgress(100) and
 * onResponse.
 */
package com.lorlalia.sdk.inner.utils.task;

import com.lorlalia.sdk.inner.net.ApiResponse;

public interface TaskCallback {
    void onStart();

    void onProgress(int progress);

    void onResponse(ApiResponse response);

    ApiResponse buildRequest();
}
