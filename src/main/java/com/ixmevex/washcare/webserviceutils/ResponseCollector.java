package com.ixmevex.washcare.webserviceutils;

/**
 * Implemented by the screens that build a Request. Replies are handled by each screen's own Volley
 * listeners.
 */
public interface ResponseCollector {
    void collectResponse(Request request);
}
