/*
 * Callback interface that receives either a response body or a VolleyError.
 */
package com.zaltemex.starhealthpremiumcalculator.volley;

import com.android.volley.VolleyError;

public interface Helper {
    void backResponse(String response);
    void backErrorResponse(VolleyError error);
}
