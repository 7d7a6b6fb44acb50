// Stand-in for the SyteTro commons library (com.sytetro.commons): a filter of resources.
package com.sytetro.commons.io;

@FunctionalInterface
public interface ResourceFilter {

    boolean match(ResourceFilterContext context, Resource resource);
}
