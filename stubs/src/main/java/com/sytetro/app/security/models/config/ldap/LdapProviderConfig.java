// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of the LDAP provider.
package com.sytetro.app.security.models.config.ldap;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;

public class LdapProviderConfig extends SecurityProviderConfig {

    @ProfilizableProperty("${security.providers.ldap.url}")
    private String url;

    @ProfilizableProperty("${security.providers.ldap.userDnPattern}")
    private String userDnPattern;

    private String managerDn;

    private String managerPassword;

    private boolean roleMappingEnabled;

    private RoleMappingConfig roleMappingConfig;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserDnPattern(String userDnPattern) {
        this.userDnPattern = userDnPattern;
    }

    public String getManagerDn() {
        return managerDn;
    }

    public void setManagerDn(String managerDn) {
        this.managerDn = managerDn;
    }

    public String getManagerPassword() {
        return managerPassword;
    }

    public void setManagerPassword(String managerPassword) {
        this.managerPassword = managerPassword;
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
