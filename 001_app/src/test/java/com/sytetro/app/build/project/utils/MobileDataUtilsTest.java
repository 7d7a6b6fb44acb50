/*
 * Checks MobileDataUtils on four tasks. It reads a data service's offline config from
 * <service>_offline.json in its design folder and lists the configured entity names. It also reads
 * the offlineStorage flag from a build folder's config.json and chooses a prefab folder by
 * platform type.
 */
package com.sytetro.app.build.project.utils;

import com.sytetro.app.build.project.mobile.model.data.OfflineDataConfig;
import com.sytetro.app.build.project.mobile.model.data.PullConfig;
import com.sytetro.app.build.project.mobile.model.data.PullType;
import com.sytetro.app.domain.PlatformType;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.local.LocalFolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MobileDataUtilsTest {

    @TempDir
    Path dir;

    @Test
    void readsTheOfflineConfigOfADataService() throws Exception {
        // Employee has a full pull config with one filter. Department has none, yet still counts
        // as configured.
        Files.writeString(dir.resolve("hrdb_offline.json"), """
                {"name": "hrdb", "entities": [
                  {"name": "Employee", "pullConfig": {"size": 100, "pullType": "BUNDLED", "orderBy": "id",
                    "filter": [{"attributeName": "deptId", "attributeValue": "5"}]}},
                  {"name": "Department"}]}
                """);
        Folder designFolder = new LocalFolder(dir.toFile());

        OfflineDataConfig config = MobileDataUtils.readOfflineDataConfig("hrdb", designFolder);

        // Entity names come back in file order.
        assertEquals(List.of("Employee", "Department"), MobileDataUtils.getConfiguredEntities(config));
        PullConfig pullConfig = config.getEntities().get(0).getPullConfig();
        assertEquals(PullType.BUNDLED, pullConfig.getPullType());
        assertEquals("deptId", pullConfig.getFilter().get(0).getAttributeName());
        assertEquals("5", pullConfig.getFilter().get(0).getAttributeValue());

        // No sales_offline.json exists, so the result is a config object with null entities rather
        // than an error. The names list is null too.
        OfflineDataConfig missing = MobileDataUtils.readOfflineDataConfig("sales", designFolder);
        assertNull(missing.getEntities());
        assertNull(MobileDataUtils.getConfiguredEntities(missing));
    }

    @Test
    void tellsWhetherOfflineStorageIsOn() throws Exception {
        Folder buildFolder = new LocalFolder(dir.toFile());
        // The same config.json is overwritten between checks, and each call sees the new value, so
        // the flag is not cached.
        Files.writeString(dir.resolve("config.json"), "{\"offlineStorage\": true}");
        assertTrue(MobileDataUtils.isOfflineStorageEnabled(buildFolder));
        Files.writeString(dir.resolve("config.json"), "{\"offlineStorage\": false}");
        assertFalse(MobileDataUtils.isOfflineStorageEnabled(buildFolder));
        // A missing offlineStorage key reads as false.
        Files.writeString(dir.resolve("config.json"), "{}");
        assertFalse(MobileDataUtils.isOfflineStorageEnabled(buildFolder));
    }

    @Test
    void givesThePrefabFolderOfMobilePlatformsOnly() {
        Folder buildFolder = new LocalFolder(dir.toFile());
        // The call creates the folder. MOBILE gives metadata/prefabs/<name>, NATIVE_MOBILE gives
        // src/prefabs/<name>, and WEB throws.
        MobileDataUtils.getPrefabFolder(buildFolder, "Chart", PlatformType.MOBILE);
        assertTrue(Files.isDirectory(dir.resolve("metadata/prefabs/Chart")));
        MobileDataUtils.getPrefabFolder(buildFolder, "Chart", PlatformType.NATIVE_MOBILE);
        assertTrue(Files.isDirectory(dir.resolve("src/prefabs/Chart")));
        assertThrows(IllegalArgumentException.class, () -> MobileDataUtils.getPrefabFolder(buildFolder, "Chart", PlatformType.WEB));
    }
}
