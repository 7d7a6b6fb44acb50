/*
 * Describes an object type as an ordered map from field name to field, where each field names its
 * element type and whether it holds a list.
 */
package com.sytetro.app.domain.service.types;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectType extends Type {

    /**
     * Keeps fields in the order they were added.
     */
    private final Map<String, Field> fields = new LinkedHashMap<>();

    public Map<String, Field> getFields() {
        return fields;
    }

    public static class Field {

        private final String type;

        private final boolean list;

        public Field(String type, boolean list) {
            this.type = type;
            this.list = list;
        }

        public String getType() {
            return type;
        }

        public boolean isList() {
            return list;
        }
    }
}
