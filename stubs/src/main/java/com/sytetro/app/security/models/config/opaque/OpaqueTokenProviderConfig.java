// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of the provider that checks opaque tokens at an introspection endpoint.
package com.sytetro.app.security.models.config.opaque;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;

public class OpaqueTokenProviderConfig extends SecurityProviderConfig {

    @ProfilizableProperty("${security.providers.opaqueToken.introspectionUrl}")
    private String introspectionUrl;

    @ProfilizableProperty("${security.providers.opaqueToken.clientId}")
    private String clientId;

    @ProfilizableProperty("${security.providers.opaqueToken.principalClaimName}")
    private String principalClaimName;

    private boolean roleMappingEnabled;

    private RoleMappingConfig roleMappingConfig;

    public void setIntrospectionUrl(String introspectionUrl) {
        this.introspectionUrl = introspectionUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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
