/*
 * Parses a server reply string into its head and data objects, and keeps the raw text so that
 * toString logs the reply as it was received.
 */
package com.lorlalia.sdk.inner.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server reply: {"head":{"code":1|0,"msg":"..."},"data":{...}}.
 */
public class ApiResponse {
    public final JSONObject head;

    public final JSONObject data;

    private final String reply;

    public ApiResponse(String reply) throws JSONException {
        JSONObject json = new JSONObject(reply);
        this.reply = reply;
        this.head = json.getJSONObject("head");
        // optJSONObject gives null when data is absent, whereas a missing head makes getJSONObject
        // throw JSONException.
        this.data = json.optJSONObject("data");
    }

    @Override
    public String toString() {
        return this.reply;
    }
}
