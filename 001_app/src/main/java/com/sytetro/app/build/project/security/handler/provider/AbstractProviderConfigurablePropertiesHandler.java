/*
 * Lets each subclass handle its own provider config subtype by funnelling the untyped entry point
 * into a typed hook.
 */
package com.sytetro.app.build.project.security.handler.provider;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.security.models.SecurityProviderConfig;

public abstract class AbstractProviderConfigurablePropertiesHandler<E extends SecurityProviderConfig> implements SecurityProviderConfigPropertiesHandler<E> {

    @Override
    public void setProviderConfigProperties(SecurityProviderConfig providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // Unchecked cast; a config of the wrong subtype throws ClassCastException when the
        // subclass override receives it.
        setConfigurableProperties((E) providerConfig, configurablePropertiesVOBuilder);
    }

    public abstract void setConfigurableProperties(E providerConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder);

}
