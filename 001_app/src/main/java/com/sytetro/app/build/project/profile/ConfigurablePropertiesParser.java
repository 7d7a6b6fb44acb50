/*
 * Walks an object's fields by reflection and turns each field marked ProfilizableProperty or
 * NonProfilizableProperty into a ConfigurableProperty keyed by the name inside the annotation's
 * placeholder. Unmarked fields holding a non-null, non-primitive value that is not a collection,
 * map or enum are descended into, so marked fields of nested objects land in the same flat list,
 * in the order getDeclaredFields returns them.
 */
package com.sytetro.app.build.project.profile;

import com.sytetro.app.security.models.annotation.NonProfilizableProperty;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;
import com.sytetro.tools.apidocs.tools.parser.util.DataTypeUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.ReflectionUtils;

public class ConfigurablePropertiesParser {

    private static final Pattern CONFIGURABLE_ANNOTATION_PATTERN = Pattern.compile("\\$\\{([^}]+)}");

    public List<ConfigurableProperty> getConfigurableProperties(Object o) {
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();
        populateConfigurableProperties(o, configurableProperties);
        return configurableProperties;
    }

    private void populateConfigurableProperties(Object o, List<ConfigurableProperty> configurableProperties) {
        Class<?> aClass = o.getClass();
        // Only fields declared by the runtime class itself are read; inherited fields are not
        // visited.
        for (Field field : aClass.getDeclaredFields()) {
            ReflectionUtils.makeAccessible(field);

            Object fieldValue = ReflectionUtils.getField(field, o);
            if (field.isAnnotationPresent(ProfilizableProperty.class)) {
                ProfilizableProperty annotation = field.getAnnotation(ProfilizableProperty.class);
                String key = parseKeyValue(annotation.value());
                // A null field value is stored as an empty string, so a collected property's value
                // is never null.
                fieldValue = Objects.equals(fieldValue, null) ? "" : fieldValue;
                configurableProperties.add(ConfigurableProperty.of(key, fieldValue, annotation.autoUpdate()));
            } else if (field.isAnnotationPresent(NonProfilizableProperty.class)) {
                NonProfilizableProperty annotation = field.getAnnotation(NonProfilizableProperty.class);
                String key = parseKeyValue(annotation.value());
                fieldValue = Objects.equals(fieldValue, null) ? "" : fieldValue;
                configurableProperties.add(ConfigurableProperty.ofNonProfilizedProperty(key, fieldValue));
            } else {
                // Recurse into nested value objects, skipping lists, maps and enums
                boolean isEnum = !(fieldValue instanceof Enum);
                // Both flags hold a negation: isEnum above is true when the value is not an enum,
                // and isList is true when it is not a Collection.
                boolean isList = !(fieldValue instanceof Collection);
                if (fieldValue != null && DataTypeUtil.isNotPrimitiveType(fieldValue.getClass()) &&
                        isList && !(fieldValue instanceof Map) && isEnum) {
                    populateConfigurableProperties(fieldValue, configurableProperties);
                }
            }
        }
    }

    /**
     * Takes the first ${...} placeholder, removes every "security." in it and keeps the text
     * before the first colon; for example "${security.app.name:x}" gives "app.name". With no
     * placeholder the group stays empty and an empty string is returned.
     */
    private String parseKeyValue(String propertyValue) {
        Matcher matcher = CONFIGURABLE_ANNOTATION_PATTERN.matcher(propertyValue);
        String group = "";
        if (matcher.find()) {
            group = matcher.group(1);
        }

        String[] strings = group.replace("security.", "").split(":");
        return strings[0];
    }

}
