// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of the CAS provider.
package com.sytetro.app.security.models.config.cas;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;

public class CASProviderConfig extends SecurityProviderConfig {

    @ProfilizableProperty("${security.providers.cas.serverUrl}")
    private String serverUrl;

    private boolean roleMappingEnabled;

    private RoleMappingConfig roleMappingConfig;

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public boolean isRoleMappingEnabled() {
        return roleMappingEnabled;
    }

    public void setRoleMappingEnabled(boolean roleMappingEnabled) {
        this.roleMappingEnabled = roleMappingEnabled;
    }

    public RoleMappingConfig getRoleMappingConfig() {
        return roleMappingConfig;
    }

    public void setRoleMappingConfig(RoleMappingConfig roleMappingConfig) {
        this.roleMappingConfig = roleMappingConfig;
    }
}
