/*
 * Reads the offline-storage settings of a mobile app from its build and design folders, and finds
 * the folders that hold app metadata and prefabs. The build config file is parsed as JSON to get a
 * single flag. Each service's offline config is bound to OfflineDataConfig through the shared
 * private read helper, and getConfiguredEntities then pulls the entity names out of that object.
 * The folder getters create the folder when it is missing before returning it. Parse and IO
 * failures come back as WMRuntimeException, carrying the file that failed.
 */
package com.sytetro.app.build.project.utils;

import com.sytetro.app.build.project.mobile.model.data.OfflineDataConfig;
import com.sytetro.app.build.project.mobile.model.data.OfflineEntity;
import com.sytetro.app.domain.PlatformType;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.util.WMIOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

import static com.sytetro.app.domain.ProjectConstants.CONFIG_FILE;

/**
 * Util methods for offline mobile application.
 *
 */
public abstract class MobileDataUtils {

    private MobileDataUtils() {
        // Stops the class from being built even through reflection, since all of its methods are
        // static.
        throw new IllegalAccessError("Not possible to create the object for MobileDataUtils");
    }

    public static boolean isOfflineStorageEnabled(Folder buildFolder) {
        File configFile = buildFolder.getFile(CONFIG_FILE);
        try {
            JSONObject jsonObject = new JSONObject(configFile.getContent().asString());
            // A missing key gives false, and a value that is not a boolean makes getBoolean throw
            // a JSONException, which is wrapped the same way as a parse failure.
            return jsonObject.has("offlineStorage") ? jsonObject.getBoolean("offlineStorage") : false;
        } catch (JSONException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.studio.file.read.failed"), e, configFile);
        }
    }

    public static OfflineDataConfig readOfflineDataConfig(String serviceId, Folder designFolder) {
        // The file name is the service id plus a fixed suffix; for example, service id "hrdb"
        // gives "hrdb_offline.json".
        File offlineConfigJson = designFolder.getFile(serviceId.concat("_offline.json"));
        if (!offlineConfigJson.exists()) {
            // When there is no file, an empty default config is returned instead of an error.
            return new OfflineDataConfig();
        }
        return read(offlineConfigJson, OfflineDataConfig.class);
    }

    public static List<String> getConfiguredEntities(OfflineDataConfig offlineDataConfig) {
        List<OfflineEntity> entities = offlineDataConfig.getEntities();
        // Stays null when the config's entity list is null or empty, so callers get null rather
        // than an empty list.
        List<String> offlineEntities = null;
        if (!CollectionUtils.isEmpty(entities)) {
            offlineEntities = new ArrayList<>(entities.size());
            if (!CollectionUtils.isEmpty(entities)) {
                for (OfflineEntity entity : entities) {
                    offlineEntities.add(entity.getName());
                }
            }
        }
        return offlineEntities;
    }

    public static Folder getAppMetaDataFolder(Folder rootFolder) {
        // Creates metadata/app under the root when it is absent, so callers can write into the
        // returned folder at once.
        Folder folder = rootFolder.getFolder("metadata/app");
        folder.createIfMissing();
        return folder;
    }

    public static Folder getPrefabFolder(Folder rootFolder, String prefabName, PlatformType platformType) {
        Folder folder = null;
        // The prefab path depends on the platform: MOBILE uses metadata/prefabs/<name> and
        // NATIVE_MOBILE uses src/prefabs/<name>; for example, prefab "chart" on NATIVE_MOBILE
        // gives src/prefabs/chart.
        if (platformType == PlatformType.MOBILE) {
            folder = rootFolder.getFolder(String.join("/", "metadata", "prefabs", prefabName));
        } else if (platformType == PlatformType.NATIVE_MOBILE) {
            folder = rootFolder.getFolder(String.join("/", "src", "prefabs", prefabName));
        }
        // Any other platform leaves folder null, so Assert.notNull throws IllegalArgumentException
        // before anything is created.
        Assert.notNull(folder, "Platform type can be only MOBILE or NATIVE_MOBILE");
        folder.createIfMissing();
        return folder;
    }

    private static <T> T read(final File file, final Class<T> clazz) {
        InputStream inputStream = null;
        try {
            inputStream = file.getContent().asInputStream();
            return JSONUtils.toObject(inputStream, clazz);
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.studio.file.read.failed"), e, file);
        } finally {
            // Runs whether binding succeeds or throws, so the content stream is released on both
            // paths.
            WMIOUtils.closeSilently(inputStream);
        }
    }
}
