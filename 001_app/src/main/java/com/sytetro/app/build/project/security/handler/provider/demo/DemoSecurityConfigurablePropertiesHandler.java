/*
 * Publishes the demo provider's user list as one non-profilized property, "providers.demo.users",
 * after each user's password is run through SystemUtils.encryptIfNotEncrypted.
 */
package com.sytetro.app.build.project.security.handler.provider.demo;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.handler.provider.AbstractProviderConfigurablePropertiesHandler;
import com.sytetro.app.security.models.DemoUser;
import com.sytetro.app.security.models.config.demo.DemoProviderConfig;
import com.sytetro.commons.util.SystemUtils;

import java.util.List;

public class DemoSecurityConfigurablePropertiesHandler extends AbstractProviderConfigurablePropertiesHandler<DemoProviderConfig> {

    @Override
    public void setConfigurableProperties(DemoProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addNonProfilizedProperty("providers.demo.users", getDemoUsers(providerConfig.getUsers()));
    }

    /**
     * Sets the password on the user objects already held in the config's list and returns that
     * same list, so the config also sees the new passwords. An empty list passes through
     * unchanged.
     */
    private List<DemoUser> getDemoUsers(List<DemoUser> demoUsers) {
        demoUsers.forEach(demoUser -> demoUser.setPassword(SystemUtils.encryptIfNotEncrypted(demoUser.getPassword())));
        return demoUsers;
    }
}
