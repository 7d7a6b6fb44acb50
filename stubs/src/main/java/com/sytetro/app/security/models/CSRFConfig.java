// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the CSRF protection settings.
package com.sytetro.app.security.models;

public class CSRFConfig {

    private boolean enabled;

    private String headerName;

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
