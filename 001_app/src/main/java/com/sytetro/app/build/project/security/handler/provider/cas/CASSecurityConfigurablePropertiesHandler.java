/*
 * Fills the builder for a CAS provider with the config object plus role-mapping properties under
 * the providers.cas. prefix. When role mapping is enabled, a role-attribute mapping sets
 * roleProvider to CAS alongside the attribute name. Any other mapping sets roleProvider to
 * Database and adds the three database role properties. When mapping is disabled, nothing is added
 * beyond the config.
 */
package com.sytetro.app.build.project.security.handler.provider.cas;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecuritySupport;
import com.sytetro.app.security.models.config.cas.CASProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleAttributeNameMappingConfig;

import java.util.ArrayList;
import java.util.List;

public class CASSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<CASProviderConfig> {

    /**
     * Values of providers.cas.roleProvider, one per branch below.
     */
    private static final String ROLE_PROVIDER_CAS = "CAS";
    private static final String ROLE_PROVIDER_DATABASE = "Database";

    @Override
    public void setConfigurableProperties(CASProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(providerConfig);
        configurablePropertiesVOBuilder.addProperties(getConfigurableProperties(providerConfig));
    }

    private List<ConfigurableProperty> getConfigurableProperties(CASProviderConfig casProviderConfig) {
        // Capacity four fits the database branch, which adds roleProvider plus three database
        // properties; the attribute branch adds two.
        List<ConfigurableProperty> configurableProperties = new ArrayList<>(4);
        if (casProviderConfig.isRoleMappingEnabled()) {
            String roleProviderProfilePropertyName = getRoleProviderProfilePropertyName();
            if (casProviderConfig.getRoleMappingConfig() instanceof RoleAttributeNameMappingConfig roleAttributeNameMappingConfig) {
                // Example: attribute name memberOf gives providers.cas.roleAttributeName=memberOf
                // and providers.cas.roleProvider=CAS.
                configurableProperties.add(ConfigurableProperty.of(getRoleAttributeNameProfilePropertyName(),
                        roleAttributeNameMappingConfig.getRoleAttributeName(), false));
                configurableProperties.add(ConfigurableProperty.of(roleProviderProfilePropertyName, ROLE_PROVIDER_CAS, true));
            } else {
                // roleProvider is added before the database entries, so it comes first in the
                // list; any non-attribute mapping is cast to DatabaseRoleMappingConfig and would
                // throw ClassCastException if it were another type.
                configurableProperties.add(ConfigurableProperty.of(roleProviderProfilePropertyName, ROLE_PROVIDER_DATABASE, true));
                DatabaseRoleMappingConfig databaseRoleMappingConfig = (DatabaseRoleMappingConfig) casProviderConfig.getRoleMappingConfig();
                // Database keys nest under providers.cas.database.
                configurableProperties.addAll(DatabaseSecuritySupport.getDatabaseRoleMappingConfigurableProperties(databaseRoleMappingConfig,
                        getCASProviderPrefix()));

            }
        }
        return configurableProperties;
    }

    private String getRoleProviderProfilePropertyName() {
        return getCASProviderPrefix() + "roleProvider";
    }

    private String getRoleAttributeNameProfilePropertyName() {
        return getCASProviderPrefix() + "roleAttributeName";
    }

    private static String getCASProviderPrefix() {

        return "providers.cas.";
    }

}
