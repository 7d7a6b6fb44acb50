// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the CORS settings of one path.
package com.sytetro.app.security.models;

public class CorsPathEntry {

    private String name;

    private String path;

    private String allowedOrigins;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAllowedOrigins() {
        return allowedOrigins;
    }

    public void setAllowedOrigins(String allowedOrigins) {
        this.allowedOrigins = allowedOrigins;
    }
}
