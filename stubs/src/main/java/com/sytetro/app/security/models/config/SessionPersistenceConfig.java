// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): where the sessions are kept, with the settings of each persistent store.
package com.sytetro.app.security.models.config;

public class SessionPersistenceConfig {

    private SessionPersistenceType enabledType;

    private JdbcConfig jdbc;

    private RedisConfig redis;

    private MongodbConfig mongodb;

    public SessionPersistenceType getEnabledType() {
        return enabledType;
    }

    public void setEnabledType(SessionPersistenceType enabledType) {
        this.enabledType = enabledType;
    }

    public JdbcConfig getJdbc() {
        return jdbc;
    }

    public void setJdbc(JdbcConfig jdbc) {
        this.jdbc = jdbc;
    }

    public RedisConfig getRedis() {
        return redis;
    }

    public void setRedis(RedisConfig redis) {
        this.redis = redis;
    }

    public MongodbConfig getMongodb() {
        return mongodb;
    }

    public void setMongodb(MongodbConfig mongodb) {
        this.mongodb = mongodb;
    }

    public static class JdbcConfig {

        private String modelName;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }

    public static class RedisConfig {

        private String host;

        private int port;

        private int database;

        private String password;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public int getDatabase() {
            return database;
        }

        public void setDatabase(int database) {
            this.database = database;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    public static class MongodbConfig {

        private String host;

        private int port;

        private String databaseName;

        private String username;

        private String password;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getDatabaseName() {
            return databaseName;
        }

        public void setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
