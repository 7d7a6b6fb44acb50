/*
 * Copies five MongoDB session persistence settings from the auth info into the properties builder,
 * under keys of the form session.persistence.mongodb.<field>. They are host, port, databaseName,
 * username and password.
 */
package com.sytetro.app.build.project.security.handler;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.models.AuthInfo;
import com.sytetro.app.security.models.config.SessionPersistenceConfig;
import com.sytetro.commons.util.SystemUtils;

public class MongodbSessionConfigPropertiesHandler implements SessionConfigPropertiesHandler {

    private static final String MONGODB_PREFIX = "session.persistence.mongodb.";

    @Override
    public void setConfig(AuthInfo authInfo, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // The session persistence settings and their MongoDB part must both be non-null, or this
        // line throws NullPointerException.
        SessionPersistenceConfig.MongodbConfig mongodbConfig = authInfo.getSessionPersistenceConfig().getMongodb();
        configurablePropertiesVOBuilder.addProperty(MONGODB_PREFIX + "host", mongodbConfig.getHost(), false);
        configurablePropertiesVOBuilder.addProperty(MONGODB_PREFIX + "port", mongodbConfig.getPort(), false);
        configurablePropertiesVOBuilder.addProperty(MONGODB_PREFIX + "databaseName", mongodbConfig.getDatabaseName(), false);
        configurablePropertiesVOBuilder.addProperty(MONGODB_PREFIX + "username", mongodbConfig.getUsername(), false);
        // Only the password passes through SystemUtils.encryptIfNotEncrypted before being added.
        // The other four values go in exactly as read.
        configurablePropertiesVOBuilder.addProperty(MONGODB_PREFIX + "password",
                SystemUtils.encryptIfNotEncrypted(mongodbConfig.getPassword()), false);
    }
}
