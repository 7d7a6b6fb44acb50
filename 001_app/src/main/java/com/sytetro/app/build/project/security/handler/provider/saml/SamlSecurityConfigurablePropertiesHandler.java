/*
 * Builds the SAML provider's profile properties and passes them to a
 * ConfigurablePropertiesVOBuilder. setConfigurableProperties first hands the provider config
 * itself to the builder, then the list built by getConfigurableProperties, in that order. The list
 * always holds the IdP metadata file path, the URL validation type and the entity base URL. It
 * adds a role provider entry, plus database role-mapping properties when that branch applies, only
 * when role mapping is enabled. Every property name is built from the fixed "providers.saml."
 * prefix.
 */
package com.sytetro.app.build.project.security.handler.provider.saml;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecuritySupport;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.SAMLRoleMappingConfig;
import com.sytetro.app.security.models.config.saml.SAMLConfig;
import com.sytetro.app.security.models.config.saml.SAMLProviderConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SamlSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<SAMLProviderConfig> {
    private static final String ROLE_PROVIDER_SAML = "SAML";
    private static final String ROLE_PROVIDER_DATABASE = "Database";

    @Override
    public void setConfigurableProperties(SAMLProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(providerConfig);
        configurablePropertiesVOBuilder.addProperties(getConfigurableProperties(providerConfig));
    }

    /**
     * Retrieves the configurable properties for the SAML provider configuration.
     *
     * @param samlProviderConfig the SAML provider configuration
     * @return a list of configurable properties
     */
    private List<ConfigurableProperty> getConfigurableProperties(final SAMLProviderConfig samlProviderConfig) {

        // A new list is built on each call, with entries added in a fixed order: metadata file,
        // optional role-mapping entries, validate type, then entity base URL.
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();

        // The metadata file location is a constant path, so it does not depend on anything in
        // samlProviderConfig.
        ConfigurableProperty idpMetadataFileProfile =
            ConfigurableProperty.of(getIdpMetadataFileProfilePropertyName(), "/saml/metadata/idpMetadata.xml", false);
        configurableProperties.add(idpMetadataFileProfile);

        // When role mapping is disabled, neither a role provider property nor any database mapping
        // property is added.
        if (samlProviderConfig.isRoleMappingEnabled()) {
            String roleProviderProfilePropertyName = getRoleProviderProfilePropertyName();
            // A SAMLRoleMappingConfig selects "SAML" as the role provider, and every other mapping
            // config takes the database branch.
            if (samlProviderConfig.getRoleMappingConfig() instanceof SAMLRoleMappingConfig) {
                configurableProperties.add(ConfigurableProperty.of(roleProviderProfilePropertyName, ROLE_PROVIDER_SAML, true));
            } else {
                configurableProperties.add(ConfigurableProperty.of(roleProviderProfilePropertyName, ROLE_PROVIDER_DATABASE, true));
                // This cast treats any mapping config that is not a SAMLRoleMappingConfig as a
                // DatabaseRoleMappingConfig, and a config of another type throws
                // ClassCastException here.
                DatabaseRoleMappingConfig databaseRoleMappingConfig = (DatabaseRoleMappingConfig) samlProviderConfig.getRoleMappingConfig();
                // The shared database helper is passed the same "providers.saml." prefix used for
                // the other SAML property names.
                configurableProperties
                    .addAll(DatabaseSecuritySupport.getDatabaseRoleMappingConfigurableProperties(databaseRoleMappingConfig, getSamlProviderPrefix()));
            }
        }

        /*
         * Urls are validated strictly by default and with relaxed policy
         * in development environment.
         */
        Map<String, String> profileOverriddenProperties = Collections.singletonMap("development", SAMLConfig.ValidateType.RELAXED.name());
        // Resolves to "providers.saml.urlValidateType", and its values are enum names, STRICT by
        // default and RELAXED under the development profile.
        String validateTypeProfilePropertyName = getUrlValidateTypeProfilePropertyName();
        configurableProperties.add(
            ConfigurableProperty.of(validateTypeProfilePropertyName, SAMLConfig.ValidateType.STRICT.name(), profileOverriddenProperties, false));

        /*
         * entityBaseURL defaults to null; in development it points to the studio services URL.
         */
        profileOverriddenProperties = Collections.singletonMap("development", "${wm.studioUrl}/services");
        // Resolves to "providers.saml.entityBaseURL", and "#{null}" is the Spring expression for a
        // null value.
        configurableProperties
            .add(ConfigurableProperty.of(getEntityBaseURLProfilePropertyName(), "#{null}", profileOverriddenProperties, false));

        return configurableProperties;
    }


    /**
     * Get the Role Provider Profile PropertyName
     *
     * @return the String
     */
    private String getRoleProviderProfilePropertyName() {
        return getSamlProviderPrefix() + "roleProvider";
    }

    /**
     * Get the UrlValidate Type Profile Property Name
     *
     * @return the String
     */
    private String getUrlValidateTypeProfilePropertyName() {
        return getSamlProviderPrefix() + "urlValidateType";
    }

    /**
     * Get the Entity Base URL Profile PropertyName
     *
     * @return the String
     */
    private String getEntityBaseURLProfilePropertyName() {
        return getSamlProviderPrefix() + "entityBaseURL";
    }

    /**
     * Must stay static because getIdpMetadataFileProfilePropertyName, which is also static, calls
     * it.
     */
    private static String getSamlProviderPrefix() {
        return "providers.saml.";
    }

    private static String getIdpMetadataFileProfilePropertyName() {
        return getSamlProviderPrefix() + "idpMetadataFile";
    }
}
