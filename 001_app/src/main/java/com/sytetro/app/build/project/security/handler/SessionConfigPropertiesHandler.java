/*
 * Strategy interface: each implementation copies one kind of session persistence settings from the
 * auth info into the properties builder.
 */
package com.sytetro.app.build.project.security.handler;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.models.AuthInfo;

public interface SessionConfigPropertiesHandler {

    void setConfig(AuthInfo authInfo, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder);
}
