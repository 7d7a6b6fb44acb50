/*
 * Jackson-mapped holder for a named list of offline entities. Because of NON_NULL, an unset name
 * or entity list is left out of the written JSON rather than written as null.
 */
package com.sytetro.app.build.project.mobile.model.data;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OfflineDataConfig {

    private String name;
    private List<OfflineEntity> entities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OfflineEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<OfflineEntity> entities) {
        this.entities = entities;
    }

    @Override
    public String toString() {
        return "OfflineDataConfig{" +
                "name='" + name + '\'' +
                ", entities=" + entities +
                '}';
    }
}
