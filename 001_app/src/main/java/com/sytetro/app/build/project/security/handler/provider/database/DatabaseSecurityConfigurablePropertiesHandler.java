/*
 * Fills the builder for a database provider with the config object, followed by the login and role
 * query properties that DatabaseSecuritySupport builds from the configured entity and column
 * names.
 */
package com.sytetro.app.build.project.security.handler.provider.database;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.security.models.config.database.DatabaseProviderConfig;

public class DatabaseSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<DatabaseProviderConfig> {

    @Override
    public void setConfigurableProperties(DatabaseProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(providerConfig);
        // Adds two or three properties, depending on isUseRolesQuery.
        configurablePropertiesVOBuilder.addProperties(DatabaseSecuritySupport.getConfigurableProperties(providerConfig));
    }
}
