/*
 * Turns a Swagger model into a map of service definitions, one for each path and HTTP method pair.
 * generate walks paths and their operations. buildServiceDefinition fills each definition, with
 * helpers that join paths, copy media type lists and convert parameters. setMobileBuild must be
 * called before generate for direct URLs to be filled in. An operation without an operationId
 * aborts the whole run with a checked exception, and no partial map is returned.
 */
package com.sytetro.app.build.servicedef;

import com.sytetro.app.build.exception.ServiceDefGenerationException;
import com.sytetro.commons.servicedef.model.Parameter;
import com.sytetro.commons.servicedef.model.ServiceDefinition;
import com.sytetro.tools.apidocs.tools.core.model.Operation;
import com.sytetro.tools.apidocs.tools.core.model.Path;
import com.sytetro.tools.apidocs.tools.core.model.Swagger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ServiceDefGenerator {

    /**
     * Used when the model lists no schemes or its first scheme is blank.
     */
    private static final String DEFAULT_SCHEME = "https";

    private final Swagger swagger;

    /**
     * False by default, and direct paths are set only when it is true.
     */
    private boolean mobileBuild;

    public ServiceDefGenerator(Swagger swagger) {
        this.swagger = swagger;
    }

    /**
     * Returns this so it can be chained, as in new
     * ServiceDefGenerator(swagger).setMobileBuild(true).generate().
     */
    public ServiceDefGenerator setMobileBuild(boolean mobileBuild) {
        this.mobileBuild = mobileBuild;
        return this;
    }

    /**
     * The LinkedHashMap keeps the paths' iteration order. Ids are serviceId + "_" + operationId,
     * so two operations sharing an operationId get the same key and the later one replaces the
     * earlier. A null paths map yields an empty result.
     */
    public Map<String, ServiceDefinition> generate() throws ServiceDefGenerationException {
        Map<String, ServiceDefinition> serviceDefinitions = new LinkedHashMap<>();
        Map<String, Path> paths = swagger.getPaths() == null ? Collections.emptyMap() : swagger.getPaths();
        for (Map.Entry<String, Path> pathEntry : paths.entrySet()) {
            for (Map.Entry<String, Operation> operationEntry : pathEntry.getValue().getOperationMap().entrySet()) {
                ServiceDefinition serviceDefinition = buildServiceDefinition(pathEntry.getKey(), operationEntry.getKey(), operationEntry.getValue());
                serviceDefinitions.put(serviceDefinition.getId(), serviceDefinition);
            }
        }
        return serviceDefinitions;
    }

    /**
     * The operationId check runs first; its message names the method, the path and the service id.
     */
    private ServiceDefinition buildServiceDefinition(String path, String httpMethod, Operation operation) throws ServiceDefGenerationException {
        String serviceId = swagger.getInfo().getServiceId();
        if (StringUtils.isBlank(operation.getOperationId())) {
            throw new ServiceDefGenerationException("No operationId for " + httpMethod + " " + path + " of service " + serviceId);
        }
        String relativePath = joinPath(swagger.getBasePath(), path);
        ServiceDefinition serviceDefinition = new ServiceDefinition();
        serviceDefinition.setId(serviceId + "_" + operation.getOperationId());
        serviceDefinition.setServiceId(serviceId);
        serviceDefinition.setHttpMethod(httpMethod);
        serviceDefinition.setPath(relativePath);
        if (mobileBuild && StringUtils.isNotBlank(swagger.getHost())) {
            serviceDefinition.setDirectPath(getScheme() + "://" + swagger.getHost() + relativePath);
        }
        // Fresh lists turn a null into an empty list, and later changes to the Swagger lists do
        // not reach the definition.
        serviceDefinition.setConsumes(copyOf(operation.getConsumes()));
        serviceDefinition.setProduces(copyOf(operation.getProduces()));
        serviceDefinition.setParameters(buildParameters(operation.getParameters()));
        return serviceDefinition;
    }

    /**
     * A null input gives an empty list. Each Swagger parameter keeps its position, and its "in"
     * location becomes the parameter type.
     */
    private List<Parameter> buildParameters(List<com.sytetro.tools.apidocs.tools.core.model.Parameter> swaggerParameters) {
        List<Parameter> parameters = new ArrayList<>();
        if (swaggerParameters != null) {
            for (com.sytetro.tools.apidocs.tools.core.model.Parameter swaggerParameter : swaggerParameters) {
                Parameter parameter = new Parameter();
                parameter.setName(swaggerParameter.getName());
                parameter.setParameterType(swaggerParameter.getIn());
                parameter.setType(swaggerParameter.getType());
                parameter.setRequired(swaggerParameter.isRequired());
                parameters.add(parameter);
            }
        }
        return parameters;
    }

    /**
     * Only the first scheme is used, and any others are ignored.
     */
    private String getScheme() {
        List<String> schemes = swagger.getSchemes();
        if (schemes == null || schemes.isEmpty() || StringUtils.isBlank(schemes.get(0))) {
            return DEFAULT_SCHEME;
        }
        return schemes.get(0);
    }

    /**
     * Removes one trailing slash from the base and ensures the path starts with a slash; for
     * example "/api/" and "users" give "/api/users". Null base and null path give "/". Only one
     * slash is stripped, so "/api//" and "/users" give "/api//users".
     */
    private static String joinPath(String basePath, String path) {
        String base = Objects.toString(basePath, "");
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String relative = Objects.toString(path, "");
        if (!relative.startsWith("/")) {
            relative = "/" + relative;
        }
        return base + relative;
    }

    /**
     * A null input becomes an empty mutable list, and otherwise the result is an independent copy.
     */
    private static List<String> copyOf(List<String> values) {
        return values == null ? new ArrayList<>() : new ArrayList<>(values);
    }
}
