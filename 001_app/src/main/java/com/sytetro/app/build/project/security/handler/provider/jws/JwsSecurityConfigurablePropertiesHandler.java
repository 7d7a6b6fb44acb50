/*
 * Turns one JWS provider config into flat configurable properties keyed under
 * "providers.jws.<providerId>.", then hands them to the builder in a single addProperties call.
 * The four base entries (enabled, issuerUrl, principalClaimName, roleMappingEnabled) are always
 * added, and role-mapping entries follow only when role mapping is on. Every key comes from the
 * private name helpers, which all build on getJWSProviderIdPropertyPrefix, so each provider ID
 * gets its own key space.
 */
package com.sytetro.app.build.project.security.handler.provider.jws;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecuritySupport;
import com.sytetro.app.security.models.config.jws.JWSProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleAttributeNameMappingConfig;

import java.util.ArrayList;
import java.util.List;

public class JwsSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<JWSProviderConfig> {

    /**
     * Values written under the roleProvider key to record which role source the mapping uses.
     */
    private static final String ROLE_PROVIDER_JWS = "JWS";
    private static final String ROLE_PROVIDER_DATABASE = "Database";

    @Override
    public void setConfigurableProperties(JWSProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(getConfigurableProperties(providerConfig));
    }

    /**
     * Generates configurable properties for a JWS configuration.
     *
     * @param jwsProviderConfig the configuration object for the JWS (JSON Web Signature)
     * @return a list of configurable properties for the specified JWS configuration
     */
    private List<ConfigurableProperty> getConfigurableProperties(JWSProviderConfig jwsProviderConfig) {
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();

        String providerId = jwsProviderConfig.getProviderId();

        // Booleans are stored as their String.valueOf text, "true" or "false". The list order here
        // is the order in which the builder receives the entries.
        configurableProperties.add(ConfigurableProperty.of(getProviderEnabledProperty(providerId), String.valueOf(jwsProviderConfig.isEnabled()), false));
        configurableProperties.add(ConfigurableProperty.of(getIssuerUrlProfileProperty(providerId), jwsProviderConfig.getIssuerUrl(), false));
        configurableProperties.add(ConfigurableProperty.of(getPrincipalClaimNameProfileProperty(providerId), jwsProviderConfig.getPrincipalClaimName(), false));
        configurableProperties.add(ConfigurableProperty.of(getRoleMappingEnabledProfilePropertyName(providerId), String.valueOf(jwsProviderConfig.isRoleMappingEnabled()), false));

        // With role mapping off, only the four base entries are returned and no roleProvider key
        // is emitted.
        if (jwsProviderConfig.isRoleMappingEnabled()) {
            // An attribute-name mapping yields roleProvider "JWS" plus the attribute name. The
            // roleProvider entries are the only ones in this method built with true as the third
            // argument.
            if (jwsProviderConfig.getRoleMappingConfig() instanceof RoleAttributeNameMappingConfig roleAttributeNameMappingConfig) {
                configurableProperties.add(ConfigurableProperty.of(getRoleProviderProfilePropertyName(providerId), ROLE_PROVIDER_JWS, true));
                configurableProperties.add(ConfigurableProperty.of(getRoleAttributeNameProfilePropertyName(providerId),
                        roleAttributeNameMappingConfig.getRoleAttributeName(), false));
            } else {
                configurableProperties.add(ConfigurableProperty.of(getRoleProviderProfilePropertyName(providerId), ROLE_PROVIDER_DATABASE, true));
                // Any mapping that is not the attribute-name kind is taken to be database mapping,
                // and a config of another RoleMappingConfig type would throw ClassCastException
                // here. The database keys share this provider's per-ID prefix.
                DatabaseRoleMappingConfig databaseRoleMappingConfig = (DatabaseRoleMappingConfig) jwsProviderConfig.getRoleMappingConfig();
                configurableProperties.addAll(DatabaseSecuritySupport.getDatabaseRoleMappingConfigurableProperties(databaseRoleMappingConfig,
                        getJWSProviderIdPropertyPrefix(providerId)));
            }
        }

        return configurableProperties;
    }

    private String getIssuerUrlProfileProperty(String providerId) {
        return getJWSProviderIdPropertyPrefix(providerId) + "issuerUrl";
    }

    private String getPrincipalClaimNameProfileProperty(String providerId) {
        return getJWSProviderIdPropertyPrefix(providerId) + "principalClaimName";
    }

    private String getRoleMappingEnabledProfilePropertyName(String providerId) {
        return getJWSProviderIdPropertyPrefix(providerId) + "roleMappingEnabled";
    }

    private String getRoleProviderProfilePropertyName(String providerId) {
        return getJWSProviderIdPropertyPrefix(providerId) + "roleProvider";
    }

    private String getRoleAttributeNameProfilePropertyName(String providerId) {
        return getJWSProviderIdPropertyPrefix(providerId) + "roleAttributeName";
    }

    private String getProviderEnabledProperty(String providerId) {
        return getJWSProviderIdPropertyPrefix(providerId) + "enabled";
    }

    /**
     * For example, providerId "corp" gives "providers.jws.corp.", so getIssuerUrlProfileProperty
     * returns "providers.jws.corp.issuerUrl". The trailing dot lets each helper append a bare key
     * name.
     */
    private String getJWSProviderIdPropertyPrefix(String providerId) {
        return getJWSProviderPrefix() + providerId + ".";
    }

    private static String getJWSProviderPrefix() {
        return "providers.jws.";
    }
}
