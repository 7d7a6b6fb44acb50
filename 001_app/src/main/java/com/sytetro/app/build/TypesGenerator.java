/*
 * Builds the project's type catalog (the data objects JSON) from the Swagger documents of its
 * services. Each folder under services/ that has designtime/service-info.json is loaded. For
 * service types that expose APIs, the Swagger file designtime/<id><suffix> is parsed and adapted
 * to Types, then merged into one map that is seeded with the primitive types. Merging is
 * first-writer-wins, and non-Java services are merged before Java services. The output file is
 * regenerated only when some Swagger file is newer than it, and a single shared instance is served
 * through a holder class.
 */
package com.sytetro.app.build;

import com.sytetro.app.domain.service.ServiceType;
import com.sytetro.app.domain.service.definitions.ServiceInfo;
import com.sytetro.app.domain.service.types.PrimitiveType;
import com.sytetro.app.domain.service.types.Type;
import com.sytetro.app.domain.service.types.Types;
import com.sytetro.app.domain.swagger.swaggerdocs.adapter.SwaggerAdapter;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.LatestLastModified;
import com.sytetro.commons.io.Resources;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.util.WMIOUtils;
import com.sytetro.tools.apidocs.tools.core.model.Swagger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TypesGenerator {

    private static final Logger logger = LoggerFactory.getLogger(TypesGenerator.class);

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once, even under concurrent calls.
     */
    private static class TypesGeneratorHolder {
        private static final TypesGenerator INSTANCE = new TypesGenerator();
    }

    public static TypesGenerator getInstance() {
        return TypesGeneratorHolder.INSTANCE;
    }

    private TypesGenerator() {

    }

    public void createOrUpdateDataObjectsJsonFile(Folder projectRootFolder, File dataObjectsJsonFile) {
        updateDataObjectsJsonFile(projectRootFolder, dataObjectsJsonFile);
    }

    /**
     * Unlike the full generation, this starts from an empty Types with no primitive seed, and
     * returns it empty when the service folder or its service-info.json is missing.
     */
    public Types getTypesForService(Folder rootFolder, String serviceId) {
        Types types = new Types();
        Folder serviceFolder = rootFolder.getFolder("services").getFolder(serviceId);

        if (serviceFolder.exists()) {
            File serviceInfoFile = serviceFolder.getFolder("designtime").getFile("service-info" + ".json");

            if (serviceInfoFile.exists()) {
                updateTypesForService(types, serviceFolder, getServiceInfo(serviceInfoFile));
            }
        } else {
            logger.info("service folder does not exists for the provided serviceId:{}", serviceId);
        }

        return types;
    }

    private void updateDataObjectsJsonFile(Folder projectRootFodler, File dataObjectsJsonFile) {
        Folder servicesFolder = projectRootFodler.getFolder("services");
        Map<Folder, ServiceInfo> services = getServices(servicesFolder);

        // Only Swagger file timestamps are compared, so a change confined to service-info.json, or
        // a removed service, does not by itself cause regeneration.
        if (dataObjectsJsonFile.exists() && isDataObjectsJsonFileUpToDate(services, dataObjectsJsonFile.getLastModified())) {
            return;
        }
        dataObjectsJsonFile.createIfMissing();
        OutputStream outputStream = null;
        try {
            Types types = generateTypes(services);
            outputStream = dataObjectsJsonFile.getContent().asOutputStream();
            JSONUtils.toJSON(outputStream, types, true);
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        } finally {
            // The stream is closed even when serialization throws.
            WMIOUtils.closeSilently(outputStream);
        }
    }

    /**
     * Folders without designtime/service-info.json are skipped. HashMap iteration order is
     * unspecified, which decides which non-Java service wins for a shared type name.
     */
    private Map<Folder, ServiceInfo> getServices(Folder servicesFolder) {
        Resources<Folder> services = servicesFolder.list().folders();
        Map<Folder, ServiceInfo> serviceInfo = new HashMap<>();

        for (Folder serviceFolder : services) {

            File serviceInfoFile = serviceFolder.getFolder("designtime").getFile("service-info" + ".json");

            if (serviceInfoFile.exists()) {
                serviceInfo.put(serviceFolder, getServiceInfo(serviceInfoFile));
            }
        }

        return serviceInfo;
    }

    /**
     * Any read or parse failure is wrapped and aborts the whole generation.
     */
    private ServiceInfo getServiceInfo(File serviceInfoJson) {
        try {
            return JSONUtils.toObject(serviceInfoJson.getContent().asInputStream(), ServiceInfo.class);
        } catch (Exception e) {
            throw new WMRuntimeException(e);
        }
    }

    /**
     * Each API-exposing service's Swagger file is passed to latestLastModified, whose value is
     * then compared with the output file's time. Equal times count as up to date; for example, a
     * file time of 1000 against a Swagger time of 1500 means stale.
     */
    private boolean isDataObjectsJsonFileUpToDate(Map<Folder, ServiceInfo> serviceInfos, long dataObjectsJsonFileLastModifiedTime) {
        LatestLastModified latestLastModified = new LatestLastModified();

        for (Entry<Folder, ServiceInfo> entry : serviceInfos.entrySet()) {

            ServiceInfo serviceInfo = entry.getValue();

            if (ServiceType.from(serviceInfo.getType()).isApisExposed()) {
                File apiJsonFile = getSwaggerFile(entry.getKey(), serviceInfo);
                apiJsonFile.performOperation(latestLastModified);
            }
        }

        boolean upToDate = true;

        if (dataObjectsJsonFileLastModifiedTime < latestLastModified.getValue())
            upToDate = false;

        return upToDate;
    }

    private Types generateTypes(Map<Folder, ServiceInfo> services) {
        Types types = addPrimitiveTypes();
        List<Folder> javaServices = services.entrySet().stream().filter(e -> e.getValue().matchesServiceType(ServiceType.JAVA_SERVICE)).map(Entry::getKey)
            .collect(Collectors.toList());

        for (Entry<Folder, ServiceInfo> entry : services.entrySet()) {

            // Because updateTypesForService never overwrites an existing key, deferring Java
            // services lets a non-Java service's definition win whenever both define the same type
            // name.
            if (javaServices.contains(entry.getKey())) {
                continue;
            }
            updateTypesForService(types, entry.getKey(), entry.getValue());
        }

        // Java services are processed after all other services.
        for (Folder serviceFolder : javaServices) {
            ServiceInfo serviceInfo = services.get(serviceFolder);
            updateTypesForService(types, serviceFolder, serviceInfo);
        }

        return types;
    }

    /**
     * Keys are the Java type names, and seeding them first means no service type can replace a
     * primitive.
     */
    private Types addPrimitiveTypes() {
        Types types = new Types();

        for (PrimitiveType.PrimitiveTypesEnum primitiveType : PrimitiveType.PrimitiveTypesEnum.values()) {
            PrimitiveType type = new PrimitiveType();
            type.setInternal(primitiveType.isInternal());
            type.setPrimitiveType(primitiveType.getPrimitive());
            types.getTypes().put(primitiveType.getJavaType(), type);
        }

        return types;
    }

    private void updateTypesForService(Types types, Folder serviceFolder, ServiceInfo serviceInfo) {
        ServiceType serviceType = ServiceType.from(serviceInfo.getType());
        // The primitive-name check matters most for getTypesForService, whose map starts empty; in
        // full generation the seeded keys already block these names.
        List<String> primitiveTypes =
            Arrays.stream(PrimitiveType.PrimitiveTypesEnum.values()).map(PrimitiveType.PrimitiveTypesEnum::getJavaType).collect(Collectors.toList());

        // Services whose type exposes no APIs contribute nothing.
        if (!serviceType.isApisExposed()) {
            return;
        }

        Optional<Swagger> swagger = getSwagger(serviceFolder, serviceInfo);
        if (swagger.isPresent()) {
            Types serviceTypes = SwaggerAdapter.getInstance().adaptToTypes(swagger.get());
            Map<String, Type> typeMap = types.getTypes();

            for (Entry<String, Type> entry : serviceTypes.getTypes().entrySet()) {
                // The first definition of a name is kept: if types already holds "Order", a later
                // service's "Order" is dropped.
                if (primitiveTypes.contains(entry.getKey()) || typeMap.containsKey(entry.getKey())) {
                    continue;
                }
                typeMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private Optional<Swagger> getSwagger(Folder serviceFolder, ServiceInfo serviceInfo) {
        File swaggerDocFile = getSwaggerDocFile(serviceFolder, serviceInfo);
        String serviceId = serviceInfo.getId();

        try {
            // A missing Swagger file yields an empty Optional rather than an error, whereas
            // unreadable JSON throws with the service id attached.
            if (!swaggerDocFile.exists()) {
                return Optional.empty();
            }
            return Optional.ofNullable(JSONUtils.toObject(swaggerDocFile.getContent().asInputStream(), Swagger.class));
        } catch (IOException e) {
            logger.error("Failed to get swagger documentation for service {}", serviceInfo.getId());
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.get.swager.doc"), e, serviceId);
        }
    }

    private File getSwaggerDocFile(Folder serviceFolder, ServiceInfo serviceInfo) {
        return getSwaggerFile(serviceFolder, serviceInfo);
    }

    private File getSwaggerFile(Folder serviceFolder, ServiceInfo serviceInfo) {
        String serviceSwaggerSuffix = ServiceType.from(serviceInfo.getType()).getSwaggerFileSuffix();

        // The file name is the service id followed by the suffix of its service type, resolved
        // inside designtime.
        return serviceFolder.getFolder("designtime").getFile(serviceInfo.getId() + serviceSwaggerSuffix);
    }

}
