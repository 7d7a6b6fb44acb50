/*
 * Fills the builder for a custom provider by passing only the config object itself; unlike the
 * other provider handlers here, it derives no extra role-mapping or query properties.
 */
package com.sytetro.app.build.project.security.handler.provider.custom;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.security.models.config.custom.CustomProviderConfig;

public class CustomSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<CustomProviderConfig> {

    @Override
    public void setConfigurableProperties(CustomProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(providerConfig);
    }
}
