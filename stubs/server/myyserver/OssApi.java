package myyserver;

/**
 * Part of the backend stand-in: upload tokens for the Qiniu stand-in, which puts files to this
 * server (GET/PUT /api/files/KEY). A token names the area (file_area: APP_IMAGE, APP_VIDEO,
 * AVATAR, ...) for a logged-in user.
 */
final class OssApi {

    private OssApi() {
    }

    static void register(MyyServer server) {
        server.get("oss/qiniu/token/", OssApi::token);
    }

    /** file_area: TokenInfo {bucket, file_area, file_name, file_type, token, url}. */
    private static Reply token(Request req) {
        Store.User me = req.requireUser();
        String area = req.str("file_area").isEmpty() ? "COMMON" : req.str("file_area");
        String token = "up:" + me.id + ":" + area + ":" + req.store.randomHex(8);
        return Reply.ok(MyyServer.map("bucket", "app", "file_area", area, "file_name", "", "file_type",
                area.contains("VIDEO") ? "video" : "image", "token", token, "url", req.fileUrl("x").replaceAll("x$", "")));
    }
}
