/*
 * Tests whether a service definition parameter matches a criterion.
 */
package com.sytetro.app.build.servicedef;

import com.sytetro.commons.servicedef.model.Parameter;

public interface ServiceDefParameterCriteria {

    boolean meetCriteria(Parameter parameter);
}
