/*
 * Adds one property, the model name from the auth info's JDBC session persistence settings, under
 * the key session.persistence.jdbc.modelName.
 */
package com.sytetro.app.build.project.security.handler;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.models.AuthInfo;
import com.sytetro.app.security.models.config.SessionPersistenceConfig;

public class JdbcSessionConfigPropertiesHandler implements SessionConfigPropertiesHandler {

    private static final String JDBC_PREFIX = "session.persistence.jdbc.";

    @Override
    public void setConfig(AuthInfo authInfo, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // Both the persistence settings and their JDBC part must be non-null; a null at either
        // level throws NullPointerException here.
        SessionPersistenceConfig.JdbcConfig jdbcConfig = authInfo.getSessionPersistenceConfig().getJdbc();
        configurablePropertiesVOBuilder.addProperty(JDBC_PREFIX + "modelName", jdbcConfig.getModelName(), false);
    }
}
