// Stand-in for the SyteTro commons library (com.sytetro.commons): percent-encoding as JavaScript's encodeURIComponent does.
package com.sytetro.commons.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8)
                .replace("+", "%20")
                .replace("%21", "!")
                .replace("%27", "'")
                .replace("%28", "(")
                .replace("%29", ")")
                .replace("%7E", "~");
    }
}
