// Stand-in for SyteTro's runtime (com.sytetro.runtime): reads service definitions by id from JSON.
package com.sytetro.runtime.servicedef.helper;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.servicedef.model.ServiceDefinition;

import java.io.IOException;
import java.util.Map;

public class ServiceDefinitionHelper {

    public Map<String, ServiceDefinition> build(String json) {
        try {
            return JSONUtils.toObject(json, new TypeReference<Map<String, ServiceDefinition>>() {
            });
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.runtime.servicedef.read.failed"), e);
        }
    }
}
