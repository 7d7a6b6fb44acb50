/*
 * Derives the extra builder properties for Active Directory role mapping. A database-backed
 * mapping gets its properties from DatabaseSecuritySupport under the providers.ad. prefix, and any
 * other mapping yields one group-attribute property.
 */
package com.sytetro.app.build.project.security.handler.provider.ad;

import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecuritySupport;
import com.sytetro.app.security.models.config.ad.ActiveDirectoryProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.ActiveDirectoryRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;

import java.util.ArrayList;
import java.util.List;

public class AdSecuritySupport {

    private AdSecuritySupport() {

    }

    public static List<ConfigurableProperty> getConfigurableProperties(ActiveDirectoryProviderConfig activeDirectoryProviderConfig) {

        // Sized for the largest case: the database branch adds three properties and the other
        // branch adds one; the list stays empty when role mapping is off.
        List<ConfigurableProperty> configurableProperties = new ArrayList<>(3);
        if (activeDirectoryProviderConfig.isRoleMappingEnabled()) {
            if (activeDirectoryProviderConfig.getRoleMappingConfig() instanceof DatabaseRoleMappingConfig databaseRoleMappingConfig) {
                // Keys become providers.ad.database.modelName, providers.ad.database.queryType and
                // providers.ad.database.rolesByUsernameQuery.
                configurableProperties.addAll(DatabaseSecuritySupport.getDatabaseRoleMappingConfigurableProperties(databaseRoleMappingConfig,
                        getADProviderPrefix()));
            } else {
                // Any mapping config that is not database-backed is taken to be an
                // ActiveDirectoryRoleMappingConfig; another type would throw ClassCastException
                // here.
                ActiveDirectoryRoleMappingConfig groupRoleAttributeNameMappingConfig =
                        (ActiveDirectoryRoleMappingConfig) activeDirectoryProviderConfig.getRoleMappingConfig();
                configurableProperties.add(ConfigurableProperty.of(getGroupRoleAttributePropertyName(),
                        groupRoleAttributeNameMappingConfig.getGroupRoleAttribute(), false));
            }
        }
        return configurableProperties;
    }

    private static String getGroupRoleAttributePropertyName() {
        return getADProviderPrefix() + "groupRoleAttribute";
    }

    private static String getADProviderPrefix() {
        return "providers.ad.";
    }

}
