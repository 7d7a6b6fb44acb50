/*
 * Request object for one Maven run, built only through the nested builder. The base folder is
 * fixed when the builder is created, and goals and properties default to empty. The request keeps
 * the same list and Properties objects the builder holds, so changes made to them after build show
 * through the getters.
 */
package com.sytetro.app.domain.maven.model;

import com.sytetro.commons.io.Folder;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MavenInvocationRequest {

    private final Folder baseFolder;
    private final List<String> goals;
    private final Properties properties;

    /**
     * Private, so a request can only come from MavenInvocationRequestBuilder.build.
     */
    private MavenInvocationRequest(MavenInvocationRequestBuilder builder) {
        this.baseFolder = builder.baseFolder;
        this.goals = builder.goals;
        this.properties = builder.properties;
    }

    public Folder getBaseFolder() {
        return baseFolder;
    }

    public List<String> getGoals() {
        return goals;
    }

    public Properties getProperties() {
        return properties;
    }

    public static class MavenInvocationRequestBuilder {

        private final Folder baseFolder;
        /**
         * Empty defaults let a request be built without calling either setter.
         */
        private List<String> goals = new ArrayList<>();
        private Properties properties = new Properties();

        private MavenInvocationRequestBuilder(Folder baseFolder) {
            this.baseFolder = baseFolder;
        }

        /**
         * Static factory, the only way to get a builder, because its constructor is private.
         */
        public static MavenInvocationRequestBuilder create(Folder baseFolder) {
            return new MavenInvocationRequestBuilder(baseFolder);
        }

        public MavenInvocationRequestBuilder setGoals(List<String> goals) {
            this.goals = goals;
            return this;
        }

        public MavenInvocationRequestBuilder setProperties(Properties properties) {
            this.properties = properties;
            return this;
        }

        /**
         * Can be called more than once, and every request built this way shares the builder's
         * current goals list and Properties object.
         */
        public MavenInvocationRequest build() {
            return new MavenInvocationRequest(this);
        }
    }
}
