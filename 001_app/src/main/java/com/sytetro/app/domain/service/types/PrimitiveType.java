/*
 * Describes a primitive type by its type name and an internal flag, and lists the known Java value
 * types, each with the category it maps to and whether it is a language primitive.
 */
package com.sytetro.app.domain.service.types;

public class PrimitiveType extends Type {

    private boolean internal;

    private String primitiveType;

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public String getPrimitiveType() {
        return primitiveType;
    }

    public void setPrimitiveType(String primitiveType) {
        this.primitiveType = primitiveType;
    }

    /**
     * Each constant pairs a Java type name with a category that other names may share:
     * java.lang.Character and char both map to string, and java.util.Date and
     * java.time.LocalDateTime both map to datetime, so a category alone does not pick one Java
     * type.
     */
    public enum PrimitiveTypesEnum {
        STRING("java.lang.String", "string", false),
        CHARACTER("java.lang.Character", "string", false),
        CHAR("char", "string", true),
        INTEGER("java.lang.Integer", "integer", false),
        INT("int", "integer", true),
        SHORT_WRAPPER("java.lang.Short", "integer", false),
        SHORT("short", "integer", true),
        BYTE_WRAPPER("java.lang.Byte", "integer", false),
        BYTE("byte", "integer", true),
        LONG_WRAPPER("java.lang.Long", "long", false),
        LONG("long", "long", true),
        FLOAT_WRAPPER("java.lang.Float", "float", false),
        FLOAT("float", "float", true),
        DOUBLE_WRAPPER("java.lang.Double", "double", false),
        DOUBLE("double", "double", true),
        BOOLEAN_WRAPPER("java.lang.Boolean", "boolean", false),
        BOOLEAN("boolean", "boolean", true),
        BIG_INTEGER("java.math.BigInteger", "big_integer", false),
        BIG_DECIMAL("java.math.BigDecimal", "big_decimal", false),
        DATE("java.util.Date", "datetime", false),
        SQL_DATE("java.sql.Date", "date", false),
        TIMESTAMP("java.sql.Timestamp", "timestamp", false),
        LOCAL_DATE_TIME("java.time.LocalDateTime", "datetime", false);

        private final String javaType;
        private final String primitive;
        /**
         * This is true only for the Java primitive keywords such as int, char or boolean, and
         * false for wrapper and library classes.
         */
        private final boolean internal;

        PrimitiveTypesEnum(String javaType, String primitive, boolean internal) {
            this.javaType = javaType;
            this.primitive = primitive;
            this.internal = internal;
        }

        public String getJavaType() {
            return javaType;
        }

        public String getPrimitive() {
            return primitive;
        }

        public boolean isInternal() {
            return internal;
        }
    }
}
