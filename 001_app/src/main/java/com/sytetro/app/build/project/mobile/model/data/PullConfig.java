/*
 * Mutable bean of options for pulling data: filter and query settings, ordering, size limits, a
 * delta field and a PullType. It has no logic beyond its accessors and toString. An option that
 * was never set reads as 0 for the int fields and as null for the others.
 */
package com.sytetro.app.build.project.mobile.model.data;

import java.util.List;

@SuppressWarnings({"unused"})
public class PullConfig {
    private int size;
    private List<OfflineDataFilter> filter;
    private String query;
    private String orderBy;
    // This is a primitive int, so a config that never sets it cannot be told apart from one that
    // sets it to 0.
    private int maxNumberOfRecords;
    private String deltaFieldName;
    private PullType pullType;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public List<OfflineDataFilter> getFilter() {
        return filter;
    }

    public void setFilter(List<OfflineDataFilter> filter) {
        this.filter = filter;
    }

    public int getMaxNumberOfRecords() {
        return maxNumberOfRecords;
    }

    public void setMaxNumberOfRecords(final int maxNumberOfRecords) {
        this.maxNumberOfRecords = maxNumberOfRecords;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getDeltaFieldName() {
        return deltaFieldName;
    }

    public void setDeltaFieldName(String deltaFieldName) {
        this.deltaFieldName = deltaFieldName;
    }

    public PullType getPullType() {
        return pullType;
    }

    public void setPullType(PullType pullType) {
        this.pullType = pullType;
    }

    @Override
    public String toString() {
        // The output starts with "SyncOptions{" and lists every field except deltaFieldName.
        return "SyncOptions{" +
                " pullType=" + pullType +
                ", size=" + size +
                ", orderBy='" + orderBy + '\'' +
                ", filter=" + filter +
                ", query=" + query +
                ", maxNumberOfRecords=" + maxNumberOfRecords +
                '}';
    }
}
