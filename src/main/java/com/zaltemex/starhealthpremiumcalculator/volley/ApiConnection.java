/*
 * Sends GET and POST requests as Volley StringRequests and hands each outcome to a Helper
 * callback: the body string goes to backResponse and a VolleyError goes to backErrorResponse. Both
 * methods build the request, set a form-urlencoded Content-Type header and a retry policy, and add
 * it to the queue obtained from VolleySingleton with the stored context. They return right after
 * queuing, so results only arrive later through the callback.
 */
package com.zaltemex.starhealthpremiumcalculator.volley;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ApiConnection {
    private int MY_SOCKET_TIMEOUT_MS = 5000;

    private Context context;

    ProgressBar progressBar;
    public String encrypt;

    public ApiConnection(Context context) {
        this.context = context;
    }


    /**
     * The response body is passed to backResponse as raw text. Callers must do any JSON parsing
     * themselves.
     */
    public void ParseVolleyJsonObjectGet(String URL, int TIMEOUT, final Helper postResponse) {
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET, URL
                , new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d("RESPONSE", response);
                postResponse.backResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                postResponse.backErrorResponse(error);
                Log.d("RESPONSE", " error response ", error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        Log.d("RESPONSE", jsObjRequest.getUrl());
        // timeout 0 (no socket timeout) and no retries
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 2500.0F));

        // Queuing is asynchronous, and callbacks fire once Volley finishes the request.
        VolleySingleton.getInstance(context).addToRequestQueue(jsObjRequest);

    }


    /**
     * Sends params as a form-encoded POST body through getParams. The reply is delivered the same
     * way as for GET.
     */
    public void ParseVolleyJsonObjectPost(String URL, final Map<String, String> params, final Helper postResponse) {

        // Logs the parameter map serialized as JSON.
        Log.d("REQUEST", new Gson().toJson(params));

        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, URL
                , new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d("RESPONSE", response);
               postResponse.backResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                postResponse.backErrorResponse(error);
                Log.d("RESPONSE", " error response ", error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the caller's own map rather than a copy. Entries changed after this call
                // but before Volley builds the body are the ones that get sent.
                return params;
            }

        };

        Log.d("RESPONSE", jsObjRequest.getUrl());

        // timeout 0 (no socket timeout) and no retries
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 2500.0F));

        VolleySingleton.getInstance(context).addToRequestQueue(jsObjRequest);

    }


}
