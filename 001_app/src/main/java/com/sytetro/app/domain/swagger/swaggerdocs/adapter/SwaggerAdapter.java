/*
 * Converts the definitions of a Swagger document into named object types whose fields carry Java
 * type names. adaptToTypes walks each definition, toField decides whether a property is a list,
 * and getJavaType resolves references and maps Swagger type and format pairs to a Java class name.
 * A single shared instance with no state serves all callers.
 */
package com.sytetro.app.domain.swagger.swaggerdocs.adapter;

import com.sytetro.app.domain.service.types.ObjectType;
import com.sytetro.app.domain.service.types.PrimitiveType.PrimitiveTypesEnum;
import com.sytetro.app.domain.service.types.Types;
import com.sytetro.tools.apidocs.tools.core.model.Model;
import com.sytetro.tools.apidocs.tools.core.model.Property;
import com.sytetro.tools.apidocs.tools.core.model.Swagger;

import java.util.Map;

public class SwaggerAdapter {

    private static final String REF_PREFIX = "#/definitions/";
    private static final String OBJECT_TYPE = "java.lang.Object";

    private static final SwaggerAdapter INSTANCE = new SwaggerAdapter();

    private SwaggerAdapter() {
    }

    public static SwaggerAdapter getInstance() {
        return INSTANCE;
    }

    public Types adaptToTypes(Swagger swagger) {
        Types types = new Types();
        // A document without definitions yields an empty result rather than an error.
        if (swagger.getDefinitions() == null) {
            return types;
        }
        for (Map.Entry<String, Model> definition : swagger.getDefinitions().entrySet()) {
            ObjectType objectType = new ObjectType();
            Map<String, Property> properties = definition.getValue().getProperties();
            // A definition with no properties still becomes an object type, just with no fields.
            if (properties != null) {
                properties.forEach((name, property) -> objectType.getFields().put(name, toField(property)));
            }
            types.getTypes().put(definition.getKey(), objectType);
        }
        return types;
    }

    private ObjectType.Field toField(Property property) {
        // An array becomes a list of its item type, while an array without items falls through and
        // becomes java.lang.Object.
        if ("array".equals(property.getType()) && property.getItems() != null) {
            return new ObjectType.Field(getJavaType(property.getItems()), true);
        }
        return new ObjectType.Field(getJavaType(property), false);
    }

    private String getJavaType(Property property) {
        if (property.getRef() != null) {
            // A local reference such as #/definitions/Pet becomes Pet, and any other reference is
            // kept whole.
            return property.getRef().startsWith(REF_PREFIX) ? property.getRef().substring(REF_PREFIX.length()) : property.getRef();
        }
        String format = property.getFormat();
        // String.valueOf turns a missing type into the text null, which lands in the default
        // branch and gives java.lang.Object; for example, integer with int64 gives java.lang.Long,
        // and number with no format gives java.lang.Double.
        PrimitiveTypesEnum primitiveType = switch (String.valueOf(property.getType())) {
            case "string" -> "date".equals(format) ? PrimitiveTypesEnum.SQL_DATE
                    : "date-time".equals(format) ? PrimitiveTypesEnum.DATE : PrimitiveTypesEnum.STRING;
            case "integer" -> "int64".equals(format) ? PrimitiveTypesEnum.LONG_WRAPPER : PrimitiveTypesEnum.INTEGER;
            case "number" -> "float".equals(format) ? PrimitiveTypesEnum.FLOAT_WRAPPER : PrimitiveTypesEnum.DOUBLE_WRAPPER;
            case "boolean" -> PrimitiveTypesEnum.BOOLEAN_WRAPPER;
            default -> null;
        };
        return primitiveType == null ? OBJECT_TYPE : primitiveType.getJavaType();
    }
}
