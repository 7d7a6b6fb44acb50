/*
 * Command-line tool that exports the mobile build package of a project folder into an output
 * folder, then prints each file found there. It runs the export on a temporary copy of the
 * project, with a builder whose hooks skip the real platform build steps.
 */
package example;

import com.sytetro.app.build.project.handler.MobileBuildPackageHandler;
import com.sytetro.app.build.project.mobile.service.MobileProjectPlatformBuilder;
import com.sytetro.app.build.project.model.MobileBuildPackageConfig;
import com.sytetro.app.domain.PlatformType;
import com.sytetro.app.domain.ProjectResource;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.local.LocalFolder;
import com.sytetro.commons.util.WMIOUtils;

public class ExportMobileBuild {

    public static void main(String[] args) {
        // A wrong argument count prints the usage line and exits with status 2 before any folder
        // is touched.
        if (args.length != 2) {
            System.err.println("usage: ExportMobileBuild <project folder> <output folder>");
            System.exit(2);
        }
        LocalFolder source = new LocalFolder(args[0]);
        // The export writes roles.json into a project that has none, so it works on a copy.
        Folder workFolder = WMIOUtils.createTempFolder();
        Folder project = source.copyTo(workFolder);
        Folder output = new LocalFolder(args[1]);

        // Only the build folder gets created, and the dev-mode, build configuration and preference
        // hooks are left empty.
        MobileProjectPlatformBuilder builder = new MobileProjectPlatformBuilder() {
            @Override
            public void generateBuildFolder(Folder projectBuildFolder, Folder studioWebAppFolder, Folder mobileBuildFolder,
                                            String devicePlatform, PlatformType platformType, Boolean staticScriptsRequired) {
                mobileBuildFolder.createIfMissing();
            }

            @Override
            public void updateDevModeConfiguration(Folder mobileBuildFolder, String mobileBuildHost) {
            }

            @Override
            public void updateBuildConfiguration(Folder mobileBuildFolder, String runUrl) {
            }

            @Override
            public void addRequiredPreferences(Folder mobileBuildFolder) {
            }
        };

        MobileBuildPackageConfig config = new MobileBuildPackageConfig.Builder()
                .projectResource(new ProjectResource(source.getName(), project))
                .projectName(source.getName())
                .profileName("development")
                .projectBuilder(builder)
                .build();
        try {
            // The finally block removes the temporary copy even when the export throws.
            new MobileBuildPackageHandler(config).exportIntoFolder(null, output);
        } finally {
            workFolder.delete();
        }

        // Each path is printed relative to the output folder, one per line.
        for (File file : output.find().files()) {
            System.out.println(file.toStringRelativeTo(output));
        }
    }
}
