/*
 * Builds the contents of a mobile build folder from a project's design-time files, driven by the
 * MobileBuildPackageConfig given to the constructor. exportIntoFolder runs the steps in order.
 * First the platform builder lays out the folder and its configuration. Then it writes the locale
 * properties file, the public page list, the security config JSON and the service definitions
 * JSON, and last it runs an optional callback. The service definitions step also resolves profile
 * tokens in the app metadata folder, writes one definitions file per prefab, and resolves each
 * prefab's own profile tokens. Most inputs are read from services/<id>/designtime folders of the
 * project, and failures are rethrown as WMRuntimeException.
 */
package com.sytetro.app.build.project.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.gson.Gson;
import com.sytetro.app.build.exception.ServiceDefGenerationException;
import com.sytetro.app.build.i18n.WMPropertiesFileGenerator;
import com.sytetro.app.build.project.mobile.service.MobileProjectPlatformBuilder;
import com.sytetro.app.build.project.model.MobileBuildPackageConfig;
import com.sytetro.app.build.project.profile.service.util.ProfileUtils;
import com.sytetro.app.build.project.security.model.MobileRoleConfig;
import com.sytetro.app.build.project.security.model.MobileSecurityInfo;
import com.sytetro.app.build.project.security.models.AuthInfo;
import com.sytetro.app.build.project.utils.MobileDataUtils;
import com.sytetro.app.build.servicedef.ServiceDefGenerator;
import com.sytetro.app.build.util.PrefabsPropertiesExtractor;
import com.sytetro.app.domain.PlatformType;
import com.sytetro.app.domain.ProjectResource;
import com.sytetro.app.domain.service.ServiceType;
import com.sytetro.app.domain.service.definitions.ServiceInfo;
import com.sytetro.app.security.models.CSRFConfig;
import com.sytetro.app.security.models.Permission;
import com.sytetro.app.security.models.Role;
import com.sytetro.app.security.models.RoleConfig;
import com.sytetro.app.security.models.SecurityInterceptUrlEntry;
import com.sytetro.app.servicedef.model.ServiceDefinitionsWrapper;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.auth.oauth2.OAuth2ProviderConfig;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.PropertySourcesPropertyResolverOperation;
import com.sytetro.commons.io.Resource;
import com.sytetro.commons.io.Resources;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.servicedef.model.ServiceDefinition;
import com.sytetro.commons.util.PropertiesFileUtils;
import com.sytetro.commons.util.WMIOUtils;
import com.sytetro.runtime.auth.oauth2.OAuthProvidersManager;
import com.sytetro.runtime.security.model.SecurityInfo;
import com.sytetro.runtime.servicedef.helper.ServiceDefinitionHelper;
import com.sytetro.tools.apidocs.tools.core.model.Info;
import com.sytetro.tools.apidocs.tools.core.model.Swagger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileBuildPackageHandler {

    /**
     * Role list file in the security service's designtime folder. When it is absent, a default
     * admin/user list is written to the project before it is read.
     */
    private static final String ROLES_JSON = "roles.json";
    /**
     * Service id whose designtime folder holds auth-info.json, intercept-urls.json and the roles
     * file used by the security steps.
     */
    private static final String SECURITY_SERVICE = "securityService";
    /**
     * OAuth provider file name, read from the authService designtime folder. The prefab step
     * spells the same name as a literal.
     */
    private static final String OAUTH_PROVIDER_JSON_FILE = "oauth-providers.json";

    /**
     * Shared by every instance, and used only to parse prefab service definition files into
     * definition maps.
     */
    private static ServiceDefinitionHelper serviceDefHelper = new ServiceDefinitionHelper();

    private static final Logger LOGGER = LoggerFactory.getLogger(MobileBuildPackageHandler.class);

    /**
     * Source of everything this handler reads: project resource, project and profile names,
     * platform, builder, host and run URL.
     */
    private MobileBuildPackageConfig mobileBuildConfig;

    public MobileBuildPackageHandler(MobileBuildPackageConfig mobileBuildConfig) {
        this.mobileBuildConfig = mobileBuildConfig;
    }

    /**
     * The builder calls run first and the file generators after them, all on the same
     * mobileBuildFolder. The callback runs last, so it sees every generated file. A null callback
     * is skipped.
     */
    public void exportIntoFolder(CustomMobileProjectPackageHandlerCallback customMobileProjectPackageHandlerCallback,
                                 Folder mobileBuildFolder) {
        MobileProjectPlatformBuilder builder = mobileBuildConfig.getMobileProjectBuilder();
        // The last argument comes from the active profile and is true only when build.ui.mode is
        // "wm".
        builder.generateBuildFolder(mobileBuildConfig.getProjectBuildFolder(), mobileBuildConfig.getStudioWebAppFolder(),
                mobileBuildFolder, mobileBuildConfig.getDevicePlatform(),
                mobileBuildConfig.getProjectResource().getPlatformType(), isStaticScriptsRequired());
        builder.updateDevModeConfiguration(mobileBuildFolder, mobileBuildConfig.getMobileBuildHost());
        builder.updateBuildConfiguration(mobileBuildFolder, mobileBuildConfig.getRunUrl());
        builder.addRequiredPreferences(mobileBuildFolder);
        generateWMPropertiesFile(mobileBuildFolder);
        generatePublicPagesFile(mobileBuildFolder);
        generateSecurityServiceFiles(mobileBuildFolder);
        generateServiceDefinitionDesignerFiles(mobileBuildFolder);

        if (customMobileProjectPackageHandlerCallback != null) {
            customMobileProjectPackageHandlerCallback.doPackage(mobileBuildFolder);
        }
    }

    /**
     * The target depends on the platform. MOBILE writes into services/application. NATIVE_MOBILE
     * writes into src and then adds a module export line. Any other platform type generates
     * nothing.
     */
    public void generateWMPropertiesFile(Folder mobileBuildFolder) {
        WMPropertiesFileGenerator wmPropertiesFileGenerator = null;
        if (mobileBuildConfig.getProjectResource().getPlatformType().equals(PlatformType.MOBILE)) {
            wmPropertiesFileGenerator = new WMPropertiesFileGenerator(mobileBuildConfig.getProjectName(),
                    mobileBuildConfig.getProjectResource().getRootFolder(),
                    mobileBuildFolder.getFolder("services").getFolder("application"),
                    mobileBuildConfig.getProjectResource().getWebAppLocaleResources());
            wmPropertiesFileGenerator.generate();
        } else if (mobileBuildConfig.getProjectResource().getPlatformType().equals(PlatformType.NATIVE_MOBILE)) {
            // The src folder is held in a variable because it is used twice: once as the generator
            // target and once to locate wmProperties.js for the append below.
            Folder srcFolder = mobileBuildFolder.getFolder("src");
            wmPropertiesFileGenerator = new WMPropertiesFileGenerator(mobileBuildConfig.getProjectName(),
                    mobileBuildConfig.getProjectResource().getRootFolder(),
                    srcFolder,
                    mobileBuildConfig.getProjectResource().getWebAppLocaleResources());
            wmPropertiesFileGenerator.generate();

            //Add the export entry in to properties
            File propertiesFile = srcFolder.getFile("wmProperties.js");
            // The export line is written only after generate() has run, so it goes into the file
            // the generator just produced for the src folder.
            Writer writer = propertiesFile.getContent().asWriter(true);
            try {
                writer.append("export default _WM_APP_PROPERTIES;\n");
            } catch (IOException e) {
                // An IOException while appending is wrapped, which stops the export. The finally
                // block still closes the writer.
                throw new WMRuntimeException("Failed to append default properties in wmProperties.js file", e);
            } finally {
                WMIOUtils.closeSilently(writer);
            }
        }
    }

    /**
     * Loads <profileName>.properties from the profiles folder. A missing build.ui.mode key gives
     * false, because equals is called on the literal.
     */
    private Boolean isStaticScriptsRequired() {
        Properties profileProps = PropertiesFileUtils.loadProperties(mobileBuildConfig.getProjectResource().getProfilesFolder().getFile(mobileBuildConfig.getProfileName() + ".properties"));
        return "wm".equals(profileProps.getProperty("build.ui.mode"));
    }

    /**
     * Writes public-pages.json only when auth-info enforces security. Otherwise no file is written
     * at all.
     */
    public void generatePublicPagesFile(Folder mobileBuildFolder) {
        AuthInfo authInfo = getAuthInfo();
        if (authInfo.isEnforceSecurity()) {
            List<SecurityInterceptUrlEntry> securityInterceptUrls = getSecurityInterceptUrls();
            List<String> permitAllPages = securityInterceptUrls.stream().map(securityInterceptUrlEntry -> {
                if (Objects.equals(securityInterceptUrlEntry.getPermission(), Permission.PermitAll)) {
                    String urlPattern = securityInterceptUrlEntry.getUrlPattern();
                    if(urlPattern != null && urlPattern.startsWith("/pages/") && urlPattern.endsWith("/**")){
                        StringBuilder sb = new StringBuilder(urlPattern);
                        return sb.delete(0, 7).substring(0, sb.length() - 3);
                    }
                }
                return null;
            }).filter(Objects::nonNull).collect(Collectors.toList());

            //add mandatory public-page - Common, Login
            permitAllPages.add("Common");
            // Common and Login are appended after the intercept-URL pages, so they are listed even
            // when intercept-urls.json is missing.
            permitAllPages.add("Login");

            // Serialized as a plain JSON array of page names, for example
            // ["Main","Common","Login"].
            String jsonContent = new Gson().toJson(permitAllPages);

            Folder appMetaDataFolder = MobileDataUtils.getAppMetaDataFolder(mobileBuildFolder);
            File publicPagesJsonFile = appMetaDataFolder.getFile("public-pages.json");
            publicPagesJsonFile.getContent().write(jsonContent);
        }
    }

    /**
     * Unlike the public pages step, this always writes security-config.json. With security off,
     * the file carries only the disabled flag. The folder and the file are created first if they
     * are missing.
     */
    public void generateSecurityServiceFiles(Folder mobileBuildFolder) {
        SecurityInfo securityInfo = getSecurityInfo();
        Folder appMetaDataFolder = getAppMetaDataFolder(mobileBuildFolder);
        File securityConfigFile = getSecurityConfigFile(appMetaDataFolder);
        OutputStream outputStream = securityConfigFile.getContent().asOutputStream();
        try {
            JSONUtils.toJSON(outputStream, securityInfo);
        } catch (IOException e) {
            // The message is created from a resource key, with the config file name as its
            // argument. The stream is closed in the finally block on both paths.
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.writing.securityConfig.to.file.failed"), e, securityConfigFile.getName());
        } finally {
            WMIOUtils.closeSilently(outputStream);
        }
    }


    /**
     * Service ids come back sorted, and services whose type does not expose APIs are skipped. Each
     * remaining service's Swagger document is turned into definitions in mobile mode, and all of
     * them are merged into one map. On a key collision, the service whose id sorts later wins.
     */
    public void generateServiceDefinitionDesignerFiles(Folder mobileBuildFolder) {
        SortedSet<String> serviceIds = getServiceIds();
        Map<String, ServiceDefinition> generatedServiceDefinitions = new HashMap<>();
        for (String serviceId : serviceIds) {
            ServiceType serviceType = ServiceType.from(loadServiceInfo(serviceId).getType());
            if (!serviceType.isApisExposed()) {
                continue;
            }
            Swagger swagger = getSwaggerDoc(serviceId);
            try {
                // A generation failure for any one service aborts the whole step, and the failing
                // service id is attached to the exception.
                Map<String, ServiceDefinition> serviceDefinitionMap = new ServiceDefGenerator(swagger).setMobileBuild(true).generate();
                generatedServiceDefinitions.putAll(serviceDefinitionMap);
            } catch (ServiceDefGenerationException e) {
                throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.service.def.build.failed"), e, serviceId);
            }
        }

        Folder appServiceDefFolder = MobileDataUtils.getAppMetaDataFolder(mobileBuildFolder);
        File serviceDefResource = getServiceDefinitionFile(appServiceDefFolder);
        ServiceDefinitionsWrapper serviceDefinitionsWrapper = new ServiceDefinitionsWrapper();
        serviceDefinitionsWrapper.setServiceDefs(generatedServiceDefinitions);

        // Security definitions come from the authService's OAuth provider file. When that file is
        // absent they are an empty map.
        File oAuthProviderJsonFile = mobileBuildConfig.getProjectResource().getServiceFolder("authService").getFolder("designtime").getFile(OAUTH_PROVIDER_JSON_FILE);
        serviceDefinitionsWrapper.setSecurityDefinitions(getSecurityDefinitionFromFile(oAuthProviderJsonFile));

        putServiceDefinitionToFile(serviceDefinitionsWrapper, serviceDefResource);
        // Token replacement runs after the definitions file is written, so placeholders in it get
        // resolved. It covers every file found in the metadata folder, not only this one.
        replaceProfileTokens(mobileBuildConfig.getProfileName(), mobileBuildConfig.getProjectResource(), appServiceDefFolder);

        // Prefab definitions are written separately. Prefab tokens are then resolved with each
        // prefab's own properties rather than the project profile.
        copyPrefabServiceDefs(mobileBuildConfig.getProjectResource(), mobileBuildFolder);
        updatePrefabProfileProperties(mobileBuildFolder);

    }

    /**
     * For each prefab folder of the project, resolves tokens in its copy inside the build folder,
     * using that prefab's entry from the profile. Prefabs without an entry are left alone. An
     * empty prefab list skips reading the profile.
     */
    private void updatePrefabProfileProperties(Folder mobileBuildFolder) {
        List<Folder> prefabFoldersList = mobileBuildConfig.getProjectResource().getPrefabFoldersList();
        if (!prefabFoldersList.isEmpty()) {
            Map<String, Properties> prefabsProfileProperties = getPrefabProfileProperties(mobileBuildConfig.getProjectResource(), mobileBuildConfig.getProfileName());
            for (Folder prefabFolder : prefabFoldersList) {
                String prefabName = prefabFolder.getName();
                Properties properties = prefabsProfileProperties.get(prefabName);
                if (properties != null) {
                    Folder replaceableFolder = MobileDataUtils.getPrefabFolder(mobileBuildFolder, prefabName, mobileBuildConfig.getProjectResource().getPlatformType());
                    replaceProfileTokens(properties, replaceableFolder);
                }
            }
        }
    }

    /**
     * Reads the same <profileName>.properties file as the main profile and lets
     * PrefabsPropertiesExtractor split it into Properties keyed by prefab name.
     */
    private Map<String, Properties> getPrefabProfileProperties(ProjectResource projectResource, String profileName) {
        File profilePropertiesFile = projectResource.getProfilesFolder().getFile(profileName + ".properties");
        Map<String, Properties> prefabProfilePropertiesMap = PrefabsPropertiesExtractor.getPrefabProfilePropertiesMap(profilePropertiesFile);
        return prefabProfilePropertiesMap;
    }

    /**
     * Only child folders of the services folder that contain designtime/service-info.json count as
     * services. The TreeSet drops duplicates and gives a stable alphabetical order.
     */
    private SortedSet<String> getServiceIds() {
        SortedSet<String> serviceIds = new TreeSet<>();
        Resources<Folder> childFolders = mobileBuildConfig.getProjectResource().getServicesFolder().list().folders();
        for (Folder child : childFolders) {
            String serviceId = child.getName();
            File serviceInfoFile = child.getFolder("designtime/").getFile("service-info.json");
            if (serviceInfoFile.exists()) {
                serviceIds.add(serviceId);
            }
        }
        return serviceIds;
    }

    /**
     * A missing Swagger file is accepted only for data services. They get a stub with info but
     * empty paths and definitions, so they add no operations. Any other service type throws.
     */
    private Swagger getSwaggerDoc(String serviceId) {
        try {
            java.io.File swaggerDocFile = getSwaggerDocFile(serviceId);
            if (!swaggerDocFile.exists()) {
                if (isDataService(serviceId)) {
                    Swagger swagger = new Swagger();
                    Info info = buildSwaggerInfo(serviceId);
                    swagger.setInfo(info);
                    swagger.setPaths(Collections.emptyMap());
                    swagger.setDefinitions(Collections.emptyMap());
                    return swagger;
                }

                throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.no.swagger.doc"), serviceId);
            }
            // An IOException here, from reading or parsing the file, is logged and wrapped with
            // the service id. The WMRuntimeException thrown above is not caught by this block.
            return JSONUtils.toObject(swaggerDocFile, Swagger.class);
        } catch (IOException e) {
            LOGGER.error("Failed to get swagger documentation for service {} ", serviceId);
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.get.swager.doc"), e, serviceId);
        }
    }

    /**
     * Fills the stub's info from the service id and its service-info type. For id "hrdb", the
     * title is "hrdbService Swagger Documentation".
     */
    private Info buildSwaggerInfo(String serviceId) {
        Info info = new Info();
        info.setDescription("Swagger API documentation for " + serviceId);
        info.setServiceId(serviceId);
        info.setServiceType(loadServiceInfo(serviceId).getType());
        info.setVersion("2.0");
        info.setTitle(serviceId + "Service Swagger Documentation");
        return info;
    }

    private boolean isDataService(String serviceId) {
        ServiceInfo serviceInfo = loadServiceInfo(serviceId);
        return serviceInfo.matchesServiceType(ServiceType.DATA_SERVICE);
    }

    /**
     * The file name is the service id plus a suffix chosen by its service type, resolved inside
     * that service's designtime folder and converted to a java.io.File.
     */
    private java.io.File getSwaggerDocFile(String serviceId) {
        ServiceInfo serviceInfo = loadServiceInfo(serviceId);
        String apiFileNameExtension = ServiceType.from(serviceInfo.getType()).getSwaggerFileSuffix();
        return WMIOUtils.getJavaIOFile(mobileBuildConfig.getProjectResource().getServiceDesignTimeFolder(serviceId).getFile(serviceId + apiFileNameExtension));
    }

    /**
     * Three cases fail with WMRuntimeException: a missing service-info.json, a file that cannot be
     * parsed, and a parsed id that is blank. Callers therefore never receive null.
     */
    private ServiceInfo loadServiceInfo(String serviceId) {
        File serviceInfoFile = getServiceInfoFile(serviceId);
        if (serviceInfoFile.exists()) {
            try {
                ServiceInfo serviceInfo = loadServiceInfo(serviceInfoFile);
                if (StringUtils.isBlank(serviceInfo.getId())) {
                    throw new WMRuntimeException("Invalid service id " + serviceId);
                }
                return serviceInfo;
            } catch (IOException e) {
                throw new WMRuntimeException(MessageResource.create("com.sytetro.app.builder$ErrorLoadingServiceInfo"), e, serviceId);
            }
        }

        throw new WMRuntimeException(MessageResource.create("com.sytetro.app.builder$NoServiceInfoFile"), serviceInfoFile);
    }

    private ServiceInfo loadServiceInfo(File serviceInfoJson) throws IOException {
        return JSONUtils.toObject(serviceInfoJson.getContent().asInputStream(), ServiceInfo.class);
    }

    private File getServiceInfoFile(String serviceId) {
        return getServiceDesignTimeFolder(serviceId).getFile("service-info.json");
    }

    /**
     * auth-info.json is read without an existence check, so reading or parsing failures surface as
     * WMRuntimeException.
     */
    private AuthInfo getAuthInfo() {
        try {
            File authInfoFile = getServiceDesignTimeFolder(SECURITY_SERVICE).getFile("auth-info.json");
            String content = WMIOUtils.toString(authInfoFile.getContent().asInputStream());
            AuthInfo authInfo = JSONUtils.toObject(content, AuthInfo.class);
            return authInfo;
        } catch (IOException ex) {
            throw new WMRuntimeException("failed to read write file auth-info.json", ex);
        }
    }

    /**
     * A missing intercept-urls.json is treated as an empty rule list. In that case only Common and
     * Login end up public.
     */
    private List<SecurityInterceptUrlEntry> getSecurityInterceptUrls() {
        try {
            File interceptUrlsFile = getServiceDesignTimeFolder(SECURITY_SERVICE).getFile("intercept-urls.json");
            if (!interceptUrlsFile.exists()) {
                return Collections.emptyList();
            }
            String content = WMIOUtils.toString(interceptUrlsFile.getContent().asInputStream());
            return JSONUtils.toObject(content, new TypeReference<List<SecurityInterceptUrlEntry>>() {
            });
        } catch (IOException ex) {
            throw new WMRuntimeException("failed to read write file intercept-urls.json", ex);
        }
    }

    /**
     * With security disabled, only the flag is set. With it enabled, the login config is copied,
     * CSRF header and cookie names are copied when a CSRF config exists, and roles are added.
     */
    private SecurityInfo getSecurityInfo() {
        AuthInfo authInfo = getAuthInfo();
        MobileSecurityInfo securityInfo = new MobileSecurityInfo();
        boolean isSecurityEnabled = authInfo.isEnforceSecurity();
        securityInfo.setSecurityEnabled(isSecurityEnabled);
        if (isSecurityEnabled) {
            securityInfo.setLoginConfig(authInfo.getLoginConfig());
            CSRFConfig csrfConfig = authInfo.getCsrfConfig();
            if (csrfConfig != null) {
                securityInfo.setCsrfHeaderName(csrfConfig.getHeaderName());
                securityInfo.setCsrfCookieName(csrfConfig.getCookieName());
            }

            List<MobileRoleConfig> roleConfigs = getRoleConfigs();
            securityInfo.setRoles(roleConfigs);
        }
        return securityInfo;
    }

    /**
     * Each role keeps only its name and its landing page, which becomes the home page. A role with
     * no role config gets no home page.
     */
    private List<MobileRoleConfig> getRoleConfigs() {
        List<Role> securityRoles = getSecurityRoles();
        List<MobileRoleConfig> roleConfigs = new ArrayList<>();
        for (Role role : securityRoles) {
            String roleName = role.getName();
            RoleConfig roleConfig = role.getRoleConfig();
            MobileRoleConfig mobileRoleConfig = new MobileRoleConfig();
            mobileRoleConfig.setName(roleName);
            if (roleConfig != null) {
                mobileRoleConfig.setHomePage(roleConfig.getLandingPage());
            }
            roleConfigs.add(mobileRoleConfig);
        }
        return roleConfigs;
    }


    /**
     * Resolves metadata/app under the given root and creates it if missing, so the security config
     * file can be created inside it.
     */
    private Folder getAppMetaDataFolder(Folder rootFolder) {
        Folder folder = rootFolder.getFolder("metadata/app");
        folder.createIfMissing();
        return folder;
    }

    private File getSecurityConfigFile(Folder folder) {
        File serviceDefFile = folder.getFile("security-config.json");
        serviceDefFile.createIfMissing();
        return serviceDefFile;
    }

    /**
     * A missing roles file is created in the project's security service folder, not in the build
     * folder, before being read. That write is a side effect of building.
     */
    private List<Role> getSecurityRoles() {
        try {
            java.io.File rolesFile = WMIOUtils.getJavaIOFile(getServiceDesignTimeFolder(SECURITY_SERVICE).getFile(ROLES_JSON));
            if (!rolesFile.exists()) {
                createDefaultRoles();
            }
            // The element type is built explicitly so Jackson deserializes each item as Role
            // rather than a generic map.
            TypeFactory t = TypeFactory.defaultInstance();
            CollectionType collectionType = t.constructCollectionType(ArrayList.class, Role.class);
            List<Role> roles = JSONUtils.toObject(rolesFile, collectionType);
            return roles;
        } catch (IOException ex) {
            throw new WMRuntimeException("Failed to read write " + ROLES_JSON, ex);
        }
    }

    /**
     * Serializes the list with JSONUtils and overwrites the roles file in the security service
     * designtime folder. IO errors are wrapped.
     */
    private void setSecurityRoles(List<Role> roles) {
        try {
            java.io.File rolesFile = WMIOUtils.getJavaIOFile(getServiceDesignTimeFolder(SECURITY_SERVICE).getFile(ROLES_JSON));
            String rolesJson = JSONUtils.toJSON(roles, true);
            WMIOUtils.write(rolesFile, rolesJson);

        } catch (IOException e) {
            throw new WMRuntimeException("Failed to read write " + ROLES_JSON, e);
        }
    }

    /**
     * Writes two roles, admin and user, with no role config. getRoleConfigs then gives both of
     * them no home page.
     */
    private void createDefaultRoles() {
        List<Role> roles = new ArrayList<>();
        Role role;
        role = new Role();
        role.setName("admin");
        roles.add(role);

        role = new Role();
        role.setName("user");
        roles.add(role);

        setSecurityRoles(roles);
    }

    /**
     * Lists the subfolders of WEB-INF/prefabs, each one a prefab. Each prefab gets its own
     * subfolder, named after it, holding a service-definitions.json with its definitions and with
     * OAuth security definitions from its config folder.
     */
    private void copyPrefabServiceDefs(ProjectResource projectResource, Folder mobileBuildFolder) {
        Folder webInfFolder = projectResource.getWebInfFolder();
        Folder prefabsFolder = webInfFolder.getFolder("prefabs/");
        Resources<Folder> prefabs = prefabsFolder.list().folders();

        // MOBILE places these under metadata/prefabs, which is created here. NATIVE_MOBILE places
        // them under src/prefabs.
        Folder resourcesPrefabDefs = getPrefabsServiceDefFolder(mobileBuildFolder);


        for (Folder prefab : prefabs) {
            Map<String, ServiceDefinition> prefabServiceDefs = getPrefabServiceDefs(prefab);
            ServiceDefinitionsWrapper serviceDefinitionsWrapper = new ServiceDefinitionsWrapper();
            serviceDefinitionsWrapper.setServiceDefs(prefabServiceDefs);

            File oauthProviderJsonFile = prefab.getFolder("config").getFile("oauth-providers.json");
            serviceDefinitionsWrapper.setSecurityDefinitions(getSecurityDefinitionFromFile(oauthProviderJsonFile));

            Folder resoucesPrefabServiceDefFolder = resourcesPrefabDefs.getFolder(prefab.getName());
            // The per-prefab folder is created before the definitions file inside it is requested.
            resoucesPrefabServiceDefFolder.createIfMissing();
            File serviceDefFile = getServiceDefinitionFile(resoucesPrefabServiceDefFolder);
            putServiceDefinitionToFile(serviceDefinitionsWrapper, serviceDefFile);
        }

    }

    /**
     * Writes the wrapper as JSON to the file's output stream. An IOException is rethrown with the
     * file name, and the stream is closed in the finally block either way.
     */
    private void putServiceDefinitionToFile(ServiceDefinitionsWrapper serviceDefinitionsWrapper, File serviceDefResource) {
        OutputStream outputStream = null;
        try {
            outputStream = serviceDefResource.getContent().asOutputStream();
            JSONUtils.toJSON(outputStream, serviceDefinitionsWrapper, true);
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.persist.service.definition.in.resource"), e, serviceDefResource.getName());
        } finally {
            WMIOUtils.closeSilently(outputStream);
        }
    }

    /**
     * Parses every file found under config/prefab-servicedefs with the shared helper and merges
     * the results. If two files define the same key, the one processed later overwrites the
     * earlier.
     */
    private Map<String, ServiceDefinition> getPrefabServiceDefs(Folder prefab) {
        Map<String, ServiceDefinition> prefabServiceDefinitions = new HashMap<>();
        Folder configFolder = prefab.getFolder("config");
        Folder prefabServiceDefs = configFolder.getFolder("prefab-servicedefs");

        Resources<File> files = prefabServiceDefs.find().files();
        for (File serviceDef : files) {
            Map<String, ServiceDefinition> serviceDefinitions = serviceDefHelper.build(serviceDef.getContent().asString());
            prefabServiceDefinitions.putAll(serviceDefinitions);

        }
        return prefabServiceDefinitions;
    }

    /**
     * When the file exists, OAuthProvidersManager builds the implicit-flow provider map from it. A
     * missing file gives an empty map rather than null.
     */
    private Map<String, Map<String, OAuth2ProviderConfig>> getSecurityDefinitionFromFile(File oAuthProviderJsonFile) {
        Map<String, Map<String, OAuth2ProviderConfig>> oAuth2ProvidersMap;
        if (oAuthProviderJsonFile.exists()) {
            oAuth2ProvidersMap = OAuthProvidersManager.getOAuth2ImplicitProviderMap(oAuthProviderJsonFile);
        } else {
            oAuth2ProvidersMap = Collections.emptyMap();
        }
        return oAuth2ProvidersMap;
    }

    private Folder getPrefabsServiceDefFolder(Folder rootFolder) {
        Folder folder = null;
        if (mobileBuildConfig.getProjectResource().getPlatformType().equals(PlatformType.MOBILE)) {
            folder = rootFolder.getFolder("metadata/prefabs");
            folder.createIfMissing();
        } else if (mobileBuildConfig.getProjectResource().getPlatformType().equals(PlatformType.NATIVE_MOBILE)) {
            folder = rootFolder.getFolder("src/prefabs");
        }
        return folder;
    }

    /**
     * Creates service-definitions.json in the given folder when it does not exist yet, then
     * returns it.
     */
    private File getServiceDefinitionFile(Folder folder) {
        File serviceDefFile = folder.getFile("service-definitions.json");
        serviceDefFile.createIfMissing();
        return serviceDefFile;
    }

    /**
     * Every per-service lookup in this class, including the security service, resolves to the
     * designtime subfolder of that service's folder.
     */
    private Folder getServiceDesignTimeFolder(String serviceId) {
        return mobileBuildConfig.getProjectResource().getServiceFolder(serviceId).getFolder("designtime");
    }

    /**
     * Loads the named profile's properties through ProfileUtils and hands them to the overload
     * below.
     */
    private void replaceProfileTokens(String profileName, ProjectResource projectResource, Resource... resources) {
        Properties profileProperties = ProfileUtils.getProfileProperties(profileName, projectResource);
        replaceProfileTokens(profileProperties, resources);
    }

    /**
     * A File resource is resolved directly, and a Folder resource has every file found beneath it
     * resolved. Other Resource kinds are ignored.
     */
    private void replaceProfileTokens(Properties profileProperties, Resource... resources) {
        PropertySourcesPropertyResolverOperation propertyResolverOperation = new PropertySourcesPropertyResolverOperation(profileProperties);

        for (Resource resource : resources) {
            if (resource instanceof File) {
                File file = (File) resource;
                file.performOperation(propertyResolverOperation);
            } else if (resource instanceof Folder) {
                Folder folder = (Folder) resource;
                folder.find().files().performOperation(propertyResolverOperation);
            }
        }
    }

    /**
     * Hook that lets a caller add its own packaging step. exportIntoFolder invokes it once, after
     * all built-in generation has finished.
     */
    public interface CustomMobileProjectPackageHandlerCallback {
        void doPackage(Folder mobileBuildFolder);
    }
}
