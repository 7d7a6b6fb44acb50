// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of the SAML provider.
package com.sytetro.app.security.models.config.saml;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;

public class SAMLProviderConfig extends SecurityProviderConfig {

    @ProfilizableProperty("${security.providers.saml.idpMetadataUrl}")
    private String idpMetadataUrl;

    private boolean roleMappingEnabled;

    private RoleMappingConfig roleMappingConfig;

    public void setIdpMetadataUrl(String idpMetadataUrl) {
        this.idpMetadataUrl = idpMetadataUrl;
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
