// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the Content-Security-Policy settings.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class CSPConfig {

    @ProfilizableProperty("${security.general.csp.enabled}")
    private boolean enabled;

    @ProfilizableProperty("${security.general.csp.policy}")
    private String policy;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
