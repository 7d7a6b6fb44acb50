// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the SSL settings.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class SSLConfig {

    @ProfilizableProperty("${security.general.ssl.enabled}")
    private boolean enabled;

    @ProfilizableProperty("${security.general.ssl.port}")
    private int sslPort;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSslPort(int sslPort) {
        this.sslPort = sslPort;
    }
}
