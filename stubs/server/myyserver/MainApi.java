package myyserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Part of the backend stand-in: what the main screen asks for on start besides the syncs: the app
 * version check (the unread interaction counts are the messages area's, MessageApi).
 *
 * The newest release comes from settings (system properties, read on each request):
 * myy.server.release.code (its version code; absent: the asking app is the newest),
 * myy.server.release.name, myy.server.release.desc, myy.server.release.force (force_size: the app
 * forces the update when it is that many versions behind or more; default 3) and
 * myy.server.release.apk (a file whose bytes are the release's APK; absent: a placeholder). The
 * APK is kept in the server's files and downloaded from there.
 */
final class MainApi {

    static final int DEFAULT_FORCE_SIZE = 3;

    private MainApi() {
    }

    static void register(MyyServer server) {
        server.get("common/app/version/", req -> version(server, req));
    }

    /** platform, version_code (the asking app's): AppVersion of the newest release. */
    private static Reply version(MyyServer server, Request req) throws IOException {
        int asking;
        try {
            asking = Integer.parseInt(req.str("version_code"));
        } catch (NumberFormatException e) {
            throw new Reply.Refused("version_code 不是数字");
        }
        Integer latest = Integer.getInteger("myy.server.release.code");
        int force = Integer.getInteger("myy.server.release.force", DEFAULT_FORCE_SIZE);
        if (latest == null || latest <= asking) {
            return Reply.ok(MyyServer.map("version_code", asking, "version_name", "", "desc", "已是最新版本",
                    "download_url", "", "force_size", force));
        }
        String key = "release/app-" + latest + ".apk";
        if (!server.files.containsKey(key)) {
            String apk = System.getProperty("myy.server.release.apk");
            server.files.put(key, apk != null ? Files.readAllBytes(Paths.get(apk))
                    : ("placeholder APK of release " + latest).getBytes(StandardCharsets.UTF_8));
        }
        return Reply.ok(MyyServer.map(
                "version_code", latest,
                "version_name", System.getProperty("myy.server.release.name", "v" + latest),
                "desc", System.getProperty("myy.server.release.desc", "新版本 " + latest),
                "download_url", req.fileUrl(key),
                "force_size", force));
    }
}
