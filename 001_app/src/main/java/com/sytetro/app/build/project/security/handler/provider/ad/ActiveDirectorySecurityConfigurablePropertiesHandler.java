/*
 * Fills the builder for an Active Directory provider with the config object itself, then with the
 * role-mapping properties derived by AdSecuritySupport.
 */
package com.sytetro.app.build.project.security.handler.provider.ad;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.security.models.config.ad.ActiveDirectoryProviderConfig;

public class ActiveDirectorySecurityConfigurablePropertiesHandler extends
        AbstractProviderConfigurablePropertiesHandler<ActiveDirectoryProviderConfig> {
    @Override
    public void setConfigurableProperties(ActiveDirectoryProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(providerConfig);
        // May add an empty list, when role mapping is disabled in the config.
        configurablePropertiesVOBuilder.addProperties(AdSecuritySupport.getConfigurableProperties(providerConfig));
    }
}
