package com.sytetro.app.build.project.security.handler.provider.openid;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecuritySupport;
import com.sytetro.app.security.models.config.openid.OpenIdProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleAttributeNameMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;
import com.sytetro.commons.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenIdSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<OpenIdProviderConfig> {
    private static final String OPEN_ID = "OPENID";
    private static final String DATABASE = "Database";

    @Override
    public void setConfigurableProperties(OpenIdProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(getConfigurableProperties(providerConfig));
    }

    /**
     * Constructs a list of configurable properties for the OpenId provider.
     * The method retrieves and configures various OpenId provider properties including
     * client ID, client secret, authorization URL, token URL, JWK Set URL, user info URL,
     * user name attribute name, logout URL, role mapping, and role provider properties.
     *
     * @param openIdProviderConfig the OpenId provider configuration from which to retrieve properties
     * @return a list of ConfigurableProperty objects that represent the configurable properties for the OpenId provider
     */
    private List<ConfigurableProperty> getConfigurableProperties(OpenIdProviderConfig openIdProviderConfig) {
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();
        String providerId = openIdProviderConfig.getProviderId();
        boolean roleMappingEnabled = openIdProviderConfig.isRoleMappingEnabled();
        RoleMappingConfig roleMappingConfig = openIdProviderConfig.getRoleMappingConfig();

        configurableProperties.add(ConfigurableProperty.of(getClientIdURIProfileProperty(providerId), openIdProviderConfig.getClientId(), false));
        configurableProperties.add(ConfigurableProperty.of(getClientSecretURIProfileProperty(providerId),
                                                           SystemUtils.encryptIfNotEncrypted(openIdProviderConfig.getClientSecret()), false));
        configurableProperties.add(ConfigurableProperty.of(getAuthorizationURIProfileProperty(providerId), openIdProviderConfig.getAuthorizationUrl(), false));
        configurableProperties.add(ConfigurableProperty.of(getTokenURIProfileProperty(providerId), openIdProviderConfig.getTokenUrl(), false));
        configurableProperties.add(ConfigurableProperty.of(getJWKSetURIProfileProperty(providerId), openIdProviderConfig.getJwkSetUrl(), false));
        configurableProperties.add(ConfigurableProperty.of(getUserInfoURIProfileProfileProperty(providerId), openIdProviderConfig.getUserInfoUrl(), false));
        configurableProperties.add(ConfigurableProperty.of(getUserNameAttributeNameProfileProfileProperty(providerId), openIdProviderConfig.getUserNameAttributeName(),
                                                           false
        ));
        configurableProperties.add(ConfigurableProperty.of(getLogoutURLProfileProperty(providerId), openIdProviderConfig.getLogoutUrl(), false));
        configurableProperties.add(ConfigurableProperty.of(getRoleMappingEnabledProperty(providerId), roleMappingEnabled, false));
        if (roleMappingEnabled) {
            if (roleMappingConfig instanceof DatabaseRoleMappingConfig databaseRoleMappingConfig) {
                configurableProperties
                    .add(ConfigurableProperty.of(getOpenIdRoleProviderPropertyName(providerId), DATABASE, false));
                configurableProperties.addAll(DatabaseSecuritySupport.getDatabaseRoleMappingConfigurableProperties(databaseRoleMappingConfig,
                                                                                                                   getOpenIdProviderIdPropertyPrefix(providerId)
                ));
            } else if (roleMappingConfig instanceof RoleAttributeNameMappingConfig roleAttributeNameMappingConfig) {
                configurableProperties.add(ConfigurableProperty.ofNonProfilizedProperty(getRoleAttributeNameProperty(providerId), roleAttributeNameMappingConfig
                    .getRoleAttributeName()));
                configurableProperties
                    .add(ConfigurableProperty.of(getOpenIdRoleProviderPropertyName(providerId), OPEN_ID, false));
            }
        }
        String scopes = String.join(",", openIdProviderConfig.getScopes());
        configurableProperties.add(ConfigurableProperty.of(getScopesProfileProperty(providerId), scopes, true));
        return configurableProperties;
    }

    /**
     * Constructs and returns the client ID URI profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the client ID URI profile property string for the provider
     */
    private String getClientIdURIProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "clientId");
    }

    /**
     * Constructs and returns the client secret URI profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the client secret URI profile property string for the provider
     */
    private String getClientSecretURIProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "clientSecret");
    }

    /**
     * Constructs and returns the authorization URI profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the authorization URI profile property string for the provider
     */
    private String getAuthorizationURIProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "authorizationUrl");
    }

    /**
     * Constructs and returns the token URI profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the token URI profile property string for the provider
     */
    private String getTokenURIProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "tokenUrl");
    }

    /**
     * Constructs and returns the JWK Set URI profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the JWK Set URI profile property string for the provider
     */
    private String getJWKSetURIProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "jwkSetUrl");
    }

    /**
     * Constructs and returns the user info URI profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the user info URI profile property string for the provider
     */
    private String getUserInfoURIProfileProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "userInfoUrl");
    }

    /**
     * Constructs and returns the user name attribute name profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the user name attribute name profile property string for the provider
     */
    private String getUserNameAttributeNameProfileProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "userNameAttributeName");
    }

    /**
     * Constructs and returns the scopes profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the scopes profile property string for the provider
     */
    private String getScopesProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "scopes");
    }

    /**
     * Constructs and returns the logout URL profile property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the logout URL profile property string for the provider
     */
    private String getLogoutURLProfileProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "logoutUrl");
    }

    /**
     * Constructs and returns the role mapping enabled property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the role mapping enabled property string for the provider
     */
    private String getRoleMappingEnabledProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "roleMappingEnabled");
    }

    /**
     * Constructs and returns the role attribute name property for a given provider.
     *
     * @param providerId the unique identifier of the provider
     * @return the role attribute name property string for the provider
     */
    private String getRoleAttributeNameProperty(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "roleAttributeName");
    }

    /**
     * Constructs and returns the active providers property for the OpenId provider.
     *
     * @return the active providers property string for the OpenId provider
     */
    private String getActiveProvidersProperty() {
        return getOpenIdProviderPrefix() + "activeProviders";
    }

    /**
     * Constructs and returns the role provider property name for a given OpenId provider.
     *
     * @param providerId the identifier of the OpenId provider
     * @return the role provider property name string
     */
    private String getOpenIdRoleProviderPropertyName(String providerId) {
        return getProviderIdPrefixedProfileProperty(providerId, "roleProvider");
    }

    /**
     * Constructs and returns the property name prefixed with the OpenId provider prefix and provider ID.
     *
     * @param providerId the identifier of the provider
     * @param propertyName the name of the property
     * @return the complete prefixed property name as a string
     */
    private String getProviderIdPrefixedProfileProperty(String providerId, String propertyName) {
        return getOpenIdProviderIdPropertyPrefix(providerId) + propertyName;
    }

    /**
     * Constructs the prefix for OpenId provider properties based on the provided provider ID.
     *
     * @param providerId the unique identifier of the OpenId provider
     * @return the constructed prefix for the OpenId provider properties
     */
    private String getOpenIdProviderIdPropertyPrefix(String providerId) {
        return getOpenIdProviderPrefix() + providerId + ".";
    }

    /**
     * Returns the prefix for OpenId provider properties.
     *
     * @return the prefix string for OpenId provider properties
     */
    private String getOpenIdProviderPrefix() {
        return "providers.openId.";
    }
}
