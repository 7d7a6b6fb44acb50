/*
 * Enumerates the supported authentication providers, each paired with a handler name string and a
 * primary flag.
 */
package com.sytetro.app.build.project.security.models;

public enum AuthProvider {
    DEMO("demoSecurityProviderConfigHandler", true),
    DATABASE("databaseSecurityProviderConfigHandler", true),
    LDAP("ldapSecurityProviderConfigHandler", true),
    AD("activeDirectorySecurityProviderConfigHandler", true),
    CAS("casSecurityProviderConfigHandler", true),
    CUSTOM("customSecurityProviderConfigHandler", true),
    OAUTH("oAuthSecurityProviderConfigHandler", true),
    SAML("samlSecurityProviderConfigHandler", true),
    OPENID("openIdSecurityProviderConfigHandler", true),
    /**
     * JWS and OPAQUE_TOKEN are the only constants whose primary flag is false, and every other
     * constant is true.
     */
    JWS("jwsSecurityProviderConfigHandler", false),
    OPAQUE_TOKEN("opaqueTokenSecurityProviderConfigHandler", false);

    /**
     * Set once in the constructor and only read afterwards, since the enum has no setters.
     */
    private String handlerName;
    private boolean primary;

    AuthProvider(String handlerName, boolean primary) {
        this.handlerName = handlerName;
        this.primary = primary;
    }

    public String getHandlerName() {
        return this.handlerName;
    }

    public boolean isPrimary() {
        return primary;
    }
}
