/*
 * Fixed string keys, file names, folder names and default versions for the mobile build, covering
 * the config.xml/config.json settings, offline data and the native project config. The class holds
 * no state, and its private constructor blocks instantiation, so the values are only read as
 * static fields. Several constants share their value with another constant, so editing one leaves
 * its twin unchanged.
 */
package com.sytetro.app.build.project.mobile;

public class MobileConstants {

    public static final String MOBILE_APP_DEFULT_VERSION = "0.0.1";

    public static final String CORDOVA_ANDROID_PLATFORM_VERSION = "12.0.0";

    /**
     * Must equal the package that holds the JAXB-annotated config.xml classes and their
     * ObjectFactory; if that package is moved, this string keeps pointing at the old name.
     */
    public static final String MOBILE_CONFIG_DEF_PACKAGE = "com.sytetro.app.build.project.mobile.schemas.domain";

    public static final String MOBILE_CONFIG_XML = "config.xml";
    public static final String MOBILE_CONFIG_JSON = "config.json";
    public static final String MOBILE_SERVICES_OFFLINE_SCRIPTS_FOLDER = "offlinescripts";

    public static final String MOBILE_PREFERENCE_ORIENTATION = "orientation";
    public static final String MOBILE_PREFERENCE_FULLSCREEN = "fullScreen";

    public static final String MOBILE_PREFERENCE_PRERENDERED_ICON = "prerendered-icon";
    public static final String MOBILE_PREFERENCE_STATUSBAR_STYLE = "ios-statusbarstyle";

    public static final String MOBILE_PREFERENCE_ANDROID_BUILD_TOOL = "android-build-tool";

    public static final String MOBILE_PREFERENCE_SPLASH = "SplashScreen";

    public static final String MOBILE_PREFERENCE_ANDROID_MINSDK_VERSION = "android-minSdkVersion";
    public static final String MOBILE_PREFERENCE_DEPLOYMENT_TARGET = "deployment-target";
    public static final String MOBILE_PREFERENCE_PHONEGAP_VERSION = "phonegap-version";

    public static final String MOBILE_BUILD_SERVICES_METADATA = "metadata";
    public static final String MOBILE_APP_SERVICE_DEF_RESOURCE = "app";

    /**
     * Same value as the next constant: both read "prefabs", and changing one does not change the
     * other.
     */
    public static final String MOBILE_APP_SERVICE_DEF_PREFAB_RESOURCE = "prefabs";
    public static final String MOBILE_PREFAB_SERVICE_DEF_RESOURCE = "prefabs";

    public static final String MOBILE_OFFLINE_DATA_CONFIG_FILE = "_offline.json";

    public static final String MOBILE_OFFLINE_STORAGE_PROPERTY = "offlineStorage";

    public static final String MOBILE_BUILD_MODE_PROPERTY = "buildMode";
    public static final String MOBILE_BUILD_TIME_PROPERTY = "buildTime";
    public static final String MOBILE_BASE_URL_PROPERTY = "baseUrl";
    public static final String MOBILE_CUSTOM_URL_PROPERTY = "customUrl";
    public static final String MOBILE_CUSTOM_URL_SCHEME = "customUrlScheme";
    /**
     * Shares the value "app" with MOBILE_APP_SERVICE_DEF_RESOURCE.
     */
    public static final String MOBILE_BUILD_APP = "app";

    public  static final String NATIVE_MOBILE_PROJECT_ID = "id";
    public static final String NATIVE_MOBILE_PROJECT_NAME = "name";
    public static final String NATIVE_MOBILE_PROJECT_VERSION = "version";
    /**
     * Same string as MOBILE_BUILD_MODE_PROPERTY, and NATIVE_MOBILE_PROJECT_AUTHOR_NAME below
     * repeats the "name" of NATIVE_MOBILE_PROJECT_NAME.
     */
    public static final String NATIVE_MOBILE_PROJECT_BUILD_MODE = "buildMode";
    public static final String NATIVE_MOBILE_PROJECT_AUTHOR = "author";
    public static final String NATIVE_MOBILE_PROJECT_AUTHOR_NAME = "name";
    public static final String NATIVE_MOBILE_PROJECT_AUTHOR_EMAIL= "email";
    public static final String NATIVE_MOBILE_PROJECT_AUTHOR_HREF = "href";

    public  static final String NATIVE_MOBILE_ROOT_SRC_FOLDER = "src";

    public static final String NATIVE_MOBILE_PROJECT_PREFERENCES = "preferences";
    public static final String NATIVE_MOBILE_PROJECT_PREFERENCES_HERMES = "enableHermes";
    /**
     * The icon and splash constants reuse the same "src", "width" and "height" strings, and "src"
     * is also the value of NATIVE_MOBILE_ROOT_SRC_FOLDER.
     */
    public static final String NATIVE_MOBILE_CONFIG_ICON = "icon";
    public static final String NATIVE_MOBILE_CONFIG_ICON_SRC = "src";
    public static final String NATIVE_MOBILE_CONFIG_ICON_HEIGHT = "height";
    public static final String NATIVE_MOBILE_CONFIG_ICON_WIDTH = "width";
    public static final String NATIVE_MOBILE_CONFIG_SPLASH = "splash";
    public static final String NATIVE_MOBILE_CONFIG_SPLASH_WIDTH = "width";
    public static final String NATIVE_MOBILE_CONFIG_SPLASH_HEIGHT = "height";
    public static final String NATIVE_MOBILE_CONFIG_SPLASH_SRC = "src";

    public static final String NATIVE_MOBILE_PLATFORM_CONFIGS = "platformConfigs";
    /**
     * Equals NATIVE_MOBILE_PROJECT_PREFERENCES; both read "preferences".
     */
    public static final String NATIVE_MOBILE_PLATFORM_CONFIG_PREFERNCES = "preferences";
    public static final String NATIVE_MOBILE_PLATFORM_CONFIG_PLATFORM = "platform";

    public static final String NATIVE_MOBILE_PLUGIN_CONFIG = "plugins";
    public static final String NATIVE_MOBILE_PLUGIN_CONFIG_NAME = "name";
    public static final String NATIVE_MOBILE_PLUGIN_CONFIG_SPEC = "spec";

    public static final String NATIVE_MOBILE_CONFIG_JSON_FILE = "wm_rn_config.json";
    public static final String REACT_NATIVE_FOLDER = "generated-rn-app";
    /**
     * Begins with a hyphen so it can be appended directly: "demo" plus this suffix gives
     * "demo-native-mobile".
     */
    public static final String NATIVE_MOBILE_ZIP_SUFFIX = "-native-mobile";

    public final static String NATIVE_MOBILE_SERVER_PATH = "serverPath";
    /**
     * Not the same string as REACT_NATIVE_FOLDER, so the two constants name different folders.
     */
    public final static String NATIVE_MOBILE_REACT_NATIVE_FOLDER_NAME = "react-native";

    /**
     * Private so that the class is used only through its static fields.
     */
    private MobileConstants() {
    }
}
