// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): marks a field whose value is a property that profiles do not change.
package com.sytetro.app.security.models.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NonProfilizableProperty {

    String value();
}
