// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): tells simple value types from object types.
package com.sytetro.tools.apidocs.tools.parser.util;

import java.time.temporal.Temporal;
import java.util.Date;

import org.springframework.util.ClassUtils;

public class DataTypeUtil {

    private DataTypeUtil() {
    }

    public static boolean isNotPrimitiveType(Class<?> type) {
        return !(ClassUtils.isPrimitiveOrWrapper(type) || CharSequence.class.isAssignableFrom(type)
                || Number.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type)
                || Temporal.class.isAssignableFrom(type) || Enum.class.isAssignableFrom(type));
    }
}
