/*
 * No-op session handler: setConfig leaves the builder untouched, so no session.persistence
 * properties are added.
 */
package com.sytetro.app.build.project.security.handler;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.models.AuthInfo;

public class InMemorySessionConfigPropertiesHandler implements SessionConfigPropertiesHandler {

    @Override
    public void setConfig(AuthInfo authInfo, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // in-memory sessions have no settings
    }
}
