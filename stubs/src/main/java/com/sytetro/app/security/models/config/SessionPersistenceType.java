// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): where the sessions are kept.
package com.sytetro.app.security.models.config;

public enum SessionPersistenceType {
    IN_MEMORY("in-memory"),
    JDBC("jdbc"),
    MONGODB("mongodb"),
    REDIS("redis");

    private final String name;

    SessionPersistenceType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
