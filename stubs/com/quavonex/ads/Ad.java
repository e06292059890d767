// Stand-in for an ad of the app's ad service: only the text of a placeholder.
package com.quavonex.ads;

public final class Ad {
    final String text;

    Ad(String text) {
        this.text = text;
    }
}
