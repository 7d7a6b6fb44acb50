/*
 * Contributes LDAP provider settings to the builder in two passes: first the provider config
 * object itself, then a list of derived entries under the fixed "providers.ldap." prefix. The
 * derived list covers role mapping and optional manager credentials. Role mapping is either handed
 * to DatabaseSecuritySupport or written as group attribute and search filter entries. Unlike the
 * JWS handler, keys carry no provider ID, so only one LDAP provider's settings fit this key space.
 */
package com.sytetro.app.build.project.security.handler.provider.ldap;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecuritySupport;
import com.sytetro.app.security.models.config.ldap.LdapProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.LdapRoleMappingConfig;
import com.sytetro.commons.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LdapSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<LdapProviderConfig> {

    @Override
    public void setConfigurableProperties(LdapProviderConfig providerConfig,
                                          ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // The config object goes in first and the derived list second, and the builder receives
        // them in this order.
        configurablePropertiesVOBuilder.addProperties(providerConfig);
        configurablePropertiesVOBuilder.addProperties(getConfigurableProperties(providerConfig));
    }

    /**
     * Generates a list of configurable properties based on the given LDAP configuration.
     *
     * @param ldapProviderConfig the LDAP configuration object
     * @return a list of configurable properties for the specified LDAP configuration
     */
    private static List<ConfigurableProperty> getConfigurableProperties(LdapProviderConfig ldapProviderConfig) {
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();

        // With role mapping disabled, no role keys are emitted at all, but the manager section
        // below still runs.
        if (ldapProviderConfig.isRoleMappingEnabled()) {
            if (ldapProviderConfig.getRoleMappingConfig() instanceof DatabaseRoleMappingConfig databaseRoleMappingConfig) {
                configurableProperties.addAll(DatabaseSecuritySupport.getDatabaseRoleMappingConfigurableProperties(databaseRoleMappingConfig, getLdapProviderPrefix()));
            } else {
                // Anything that is not database mapping is taken to be LDAP group mapping, and
                // another RoleMappingConfig type would throw ClassCastException here.
                LdapRoleMappingConfig ldapRoleMappingConfig = (LdapRoleMappingConfig) ldapProviderConfig.getRoleMappingConfig();
                configurableProperties.add(ConfigurableProperty.of(getGroupRoleAttributePropertyName(),
                        ldapRoleMappingConfig.getGroupRoleAttribute(), false));
                configurableProperties.add(ConfigurableProperty.of(getGroupSearchFilterPropertyName(),
                        ldapRoleMappingConfig.getGroupSearchFilter(), false));
            }
        }

        // Manager username and password are emitted together, and only when the DN has
        // non-whitespace text. A null, empty or blank DN skips both, so a password set without a
        // DN is not written.
        String managerDn = ldapProviderConfig.getManagerDn();
        if (StringUtils.isNotBlank(managerDn)) {
            configurableProperties.add(ConfigurableProperty.of(getManagerUsernamePropertyName(), managerDn, false));
            // The password passes through SystemUtils.encryptIfNotEncrypted before it is stored,
            // as the demo users' passwords do.
            configurableProperties.add(
                    ConfigurableProperty.of(getManagerPasswordPropertyName(), SystemUtils.encryptIfNotEncrypted(ldapProviderConfig.getManagerPassword()),
                            false));
        }

        return configurableProperties;
    }

    private static String getGroupRoleAttributePropertyName() {
        return getLdapProviderPrefix() + "groupRoleAttribute";
    }

    private static String getGroupSearchFilterPropertyName() {
        return getLdapProviderPrefix() + "groupSearchFilter";
    }

    private static String getManagerUsernamePropertyName() {
        return getLdapProviderPrefix() + "managerUsername";
    }

    private static String getManagerPasswordPropertyName() {
        return getLdapProviderPrefix() + "managerPassword";
    }

    private static String getLdapProviderPrefix() {
        return "providers.ldap.";
    }
}
