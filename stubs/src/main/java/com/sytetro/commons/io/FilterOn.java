// Stand-in for the SyteTro commons library (com.sytetro.commons): the common resource filters.
package com.sytetro.commons.io;

import java.util.Arrays;

import org.springframework.util.AntPathMatcher;

public class FilterOn {

    private static final AntPathMatcher PATH_MATCHER = new AntPathMatcher();

    private FilterOn() {
    }

    public static ResourceFilter antPattern(String... patterns) {
        return (context, resource) -> {
            String path = resource.toStringRelativeTo(context.getListedFolder());
            return Arrays.stream(patterns).anyMatch(pattern -> PATH_MATCHER.match(stripLeadingSlash(pattern), path));
        };
    }

    public static Names names() {
        return new Names();
    }

    private static String stripLeadingSlash(String pattern) {
        return pattern.startsWith("/") ? pattern.substring(1) : pattern;
    }

    public static class Names {

        public ResourceFilter ending(String... suffixes) {
            return (context, resource) -> Arrays.stream(suffixes).anyMatch(resource.getName()::endsWith);
        }
    }
}
