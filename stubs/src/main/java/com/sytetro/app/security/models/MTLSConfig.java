// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the mutual TLS settings.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class MTLSConfig {

    @ProfilizableProperty("${security.general.mtls.enabled}")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
