// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of one authentication provider, read by its type.
package com.sytetro.app.security.models;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sytetro.app.security.models.config.ad.ActiveDirectoryProviderConfig;
import com.sytetro.app.security.models.config.cas.CASProviderConfig;
import com.sytetro.app.security.models.config.custom.CustomProviderConfig;
import com.sytetro.app.security.models.config.database.DatabaseProviderConfig;
import com.sytetro.app.security.models.config.demo.DemoProviderConfig;
import com.sytetro.app.security.models.config.jws.JWSProviderConfig;
import com.sytetro.app.security.models.config.ldap.LdapProviderConfig;
import com.sytetro.app.security.models.config.opaque.OpaqueTokenProviderConfig;
import com.sytetro.app.security.models.config.openid.OpenIdProviderConfig;
import com.sytetro.app.security.models.config.saml.SAMLProviderConfig;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true)
@JsonSubTypes({
        @JsonSubTypes.Type(value = DemoProviderConfig.class, name = "DEMO"),
        @JsonSubTypes.Type(value = DatabaseProviderConfig.class, name = "DATABASE"),
        @JsonSubTypes.Type(value = LdapProviderConfig.class, name = "LDAP"),
        @JsonSubTypes.Type(value = ActiveDirectoryProviderConfig.class, name = "AD"),
        @JsonSubTypes.Type(value = CASProviderConfig.class, name = "CAS"),
        @JsonSubTypes.Type(value = CustomProviderConfig.class, name = "CUSTOM"),
        @JsonSubTypes.Type(value = SAMLProviderConfig.class, name = "SAML"),
        @JsonSubTypes.Type(value = OpenIdProviderConfig.class, name = "OPENID"),
        @JsonSubTypes.Type(value = JWSProviderConfig.class, name = "JWS"),
        @JsonSubTypes.Type(value = OpaqueTokenProviderConfig.class, name = "OPAQUE_TOKEN")
})
public abstract class SecurityProviderConfig {

    private boolean enabled;

    private String type;

    private String providerId;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
