// Stand-in for the Audience Network SDK (not served here): no ad server, nothing drawn.
package com.facebook.ads;

public interface Ad {
}
