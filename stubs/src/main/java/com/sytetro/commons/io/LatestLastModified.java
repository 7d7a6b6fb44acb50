// Stand-in for the SyteTro commons library (com.sytetro.commons): keeps the newest last-modified time.
package com.sytetro.commons.io;

public class LatestLastModified implements ResourceOperation<Resource> {

    private long value;

    @Override
    public void perform(Resource resource) {
        value = Math.max(value, resource.getLastModified());
    }

    public long getValue() {
        return value;
    }
}
