/*
 * Copies four Redis session persistence settings from the auth info into the properties builder,
 * under keys of the form session.persistence.redis.<field>. They are host, port, database and
 * password.
 */
package com.sytetro.app.build.project.security.handler;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.models.AuthInfo;
import com.sytetro.app.security.models.config.SessionPersistenceConfig;
import com.sytetro.commons.util.SystemUtils;

public class RedisSessionConfigPropertiesHandler implements SessionConfigPropertiesHandler {

    private static final String REDIS_PREFIX = "session.persistence.redis.";

    @Override
    public void setConfig(AuthInfo authInfo, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // The session persistence settings and their Redis part must both be non-null, or this
        // line throws NullPointerException.
        SessionPersistenceConfig.RedisConfig redisConfig = authInfo.getSessionPersistenceConfig().getRedis();
        configurablePropertiesVOBuilder.addProperty(REDIS_PREFIX + "host", redisConfig.getHost(), false);
        configurablePropertiesVOBuilder.addProperty(REDIS_PREFIX + "port", redisConfig.getPort(), false);
        configurablePropertiesVOBuilder.addProperty(REDIS_PREFIX + "database", redisConfig.getDatabase(), false);
        // Only the password is passed through SystemUtils.encryptIfNotEncrypted. Host, port and
        // database are added as read.
        configurablePropertiesVOBuilder.addProperty(REDIS_PREFIX + "password",
                SystemUtils.encryptIfNotEncrypted(redisConfig.getPassword()), false);
    }
}
