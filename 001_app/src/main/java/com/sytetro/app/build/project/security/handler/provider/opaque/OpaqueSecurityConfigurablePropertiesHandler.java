/*
 * Contributes opaque-token provider settings: first the config object, then role-mapping entries
 * keyed under the fixed "providers.opaqueToken." prefix. Role entries exist only when role mapping
 * is enabled, and they take one of two shapes. One is roleProvider "OPAQUE" with a role attribute
 * name. The other is roleProvider "Database" followed by the keys DatabaseSecuritySupport builds
 * for the same prefix.
 */
package com.sytetro.app.build.project.security.handler.provider.opaque;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecuritySupport;
import com.sytetro.app.security.models.config.opaque.OpaqueTokenProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleAttributeNameMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleMappingConfig;

import java.util.ArrayList;
import java.util.List;

public class OpaqueSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<OpaqueTokenProviderConfig> {

    /**
     * Values written to "providers.opaqueToken.roleProvider" to name the active role source.
     */
    private static final String ROLE_PROVIDER_OPAQUE = "OPAQUE";
    private static final String ROLE_PROVIDER_DATABASE = "Database";

    @Override
    public void setConfigurableProperties(OpaqueTokenProviderConfig providerConfig,
                                          ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(providerConfig);
        configurablePropertiesVOBuilder.addProperties(getConfigurableProperties(providerConfig));
    }

    /**
     * Generates a list of configurable properties based on the provided {@link OpaqueTokenProviderConfig}.
     *
     * @param opaqueTokenProviderConfig the configuration for the OPAQUE token provider
     *
     * @return a list of configurable properties
     */

    private List<ConfigurableProperty> getConfigurableProperties(OpaqueTokenProviderConfig opaqueTokenProviderConfig) {
        // Stays empty when role mapping is off, so the builder then gets only the entries from the
        // config object itself.
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();

        if (opaqueTokenProviderConfig.isRoleMappingEnabled()) {
            RoleMappingConfig roleMappingConfig = opaqueTokenProviderConfig.getRoleMappingConfig();
            // Both branches write the same key, "providers.opaqueToken.roleProvider". The first
            // branch recomputes it and the second reuses this local.
            String roleProviderProfilePropertyName = getRoleProviderProfilePropertyName();

            if (roleMappingConfig instanceof RoleAttributeNameMappingConfig roleAttributeNameMappingConfig) {
                // The roleProvider entry is created with true as the third argument, and the role
                // attribute name with false.
                configurableProperties.add(ConfigurableProperty.of(getRoleProviderProfilePropertyName(), ROLE_PROVIDER_OPAQUE, true));
                configurableProperties.add(ConfigurableProperty.of(getRoleAttributePropertyName(),
                        roleAttributeNameMappingConfig.getRoleAttributeName(), false));
            } else {
                configurableProperties.add(ConfigurableProperty.of(roleProviderProfilePropertyName, ROLE_PROVIDER_DATABASE, true));
                // Every mapping that is not the attribute-name kind is cast to database mapping,
                // and a config of another RoleMappingConfig type throws ClassCastException here.
                DatabaseRoleMappingConfig databaseRoleMappingConfig = (DatabaseRoleMappingConfig) opaqueTokenProviderConfig.getRoleMappingConfig();
                configurableProperties.addAll(DatabaseSecuritySupport.getDatabaseRoleMappingConfigurableProperties(databaseRoleMappingConfig,
                        getOpaqueTokenProviderPrefix()));
            }
        }

        return configurableProperties;
    }

    private String getRoleProviderProfilePropertyName() {
        return getOpaqueTokenProviderPrefix() + "roleProvider";
    }

    private String getRoleAttributePropertyName() {
        return getOpaqueTokenProviderPrefix() + "roleAttributeName";
    }

    /**
     * Unlike the JWS handler, no provider ID is part of the key, so all opaque-token keys share
     * this one namespace.
     */
    private static String getOpaqueTokenProviderPrefix() {
        return "providers.opaqueToken.";
    }
}
