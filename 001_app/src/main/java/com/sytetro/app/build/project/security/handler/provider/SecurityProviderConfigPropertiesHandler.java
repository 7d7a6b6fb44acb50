/*
 * Contract for copying one kind of security provider config into a configurable-properties
 * builder; E fixes which config subtype an implementation accepts.
 */
package com.sytetro.app.build.project.security.handler.provider;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.security.models.SecurityProviderConfig;

public interface SecurityProviderConfigPropertiesHandler<E extends SecurityProviderConfig> {

    void setProviderConfigProperties(E providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder);

}
