// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the CSRF protection settings.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class CSRFConfig {

    @ProfilizableProperty("${security.general.csrf.enabled}")
    private boolean enabled;

    @ProfilizableProperty("${security.general.csrf.headerName}")
    private String headerName;

    @ProfilizableProperty("${security.general.csrf.cookieName}")
    private String cookieName;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getCookieName() {
        return cookieName;
    }

    public void setCookieName(String cookieName) {
        this.cookieName = cookieName;
    }
}
