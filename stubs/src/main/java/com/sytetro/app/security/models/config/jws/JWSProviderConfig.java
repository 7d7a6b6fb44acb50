// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of a provider that checks signed JSON web tokens.
package com.sytetro.app.security.models.config.jws;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;

public class JWSProviderConfig extends SecurityProviderConfig {

    private String issuerUrl;

    private String principalClaimName;

    private boolean roleMappingEnabled;

    private RoleMappingConfig roleMappingConfig;

    public String getIssuerUrl() {
        return issuerUrl;
    }

    public void setIssuerUrl(String issuerUrl) {
        this.issuerUrl = issuerUrl;
    }

    public String getPrincipalClaimName() {
        return principalClaimName;
    }

    public void setPrincipalClaimName(String principalClaimName) {
        this.principalClaimName = principalClaimName;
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
