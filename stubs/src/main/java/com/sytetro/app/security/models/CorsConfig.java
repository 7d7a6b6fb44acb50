// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the CORS settings, with the path entries by name.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

import java.util.LinkedHashMap;
import java.util.Map;

public class CorsConfig {

    @ProfilizableProperty("${security.general.cors.enabled}")
    private boolean enabled;

    @ProfilizableProperty("${security.general.cors.maxAge}")
    private long maxAge;

    @ProfilizableProperty("${security.general.cors.allowCredentials}")
    private boolean allowCredentials;

    private Map<String, CorsPathEntry> pathEntries;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setAllowCredentials(boolean allowCredentials) {
        this.allowCredentials = allowCredentials;
    }

    public Map<String, CorsPathEntry> getPathEntries() {
        if (pathEntries == null) {
            pathEntries = new LinkedHashMap<>();
        }
        return pathEntries;
    }

    public void setPathEntries(Map<String, CorsPathEntry> pathEntries) {
        this.pathEntries = pathEntries;
    }
}
