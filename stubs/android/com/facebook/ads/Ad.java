// Stand-in for Facebook Audience Network's Ad interface (ad service not available here).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
