/*
 * Collects type descriptions by name, keeping the order they were added.
 */
package com.sytetro.app.domain.service.types;

import java.util.LinkedHashMap;
import java.util.Map;

public class Types {

    private final Map<String, Type> types = new LinkedHashMap<>();

    public Map<String, Type> getTypes() {
        return types;
    }
}
