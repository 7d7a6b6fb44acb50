// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of the Active Directory provider.
package com.sytetro.app.security.models.config.ad;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;

public class ActiveDirectoryProviderConfig extends SecurityProviderConfig {

    @ProfilizableProperty("${security.providers.ad.url}")
    private String url;

    @ProfilizableProperty("${security.providers.ad.domain}")
    private String domain;

    @ProfilizableProperty("${security.providers.ad.rootDn}")
    private String rootDn;

    private boolean roleMappingEnabled;

    private RoleMappingConfig roleMappingConfig;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setRootDn(String rootDn) {
        this.rootDn = rootDn;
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
