package myyserver;

/**
 * Part of the backend stand-in: upload tokens for the Qiniu stand-in (stubs/qiniu), which puts
 * files to this server's /api/files/KEY. file_area names the kind of file (the app's TokenArea:
 * AVATAR, APP_IMAGE, APP_VIDEO, ...). Answers TokenInfo {bucket, file_area, file_name, file_type,
 * token, url}; url is where uploaded files are served from. (The files route takes any upload, as
 * the stand-in of a storage service; the token names the user it was handed to.)
 */
final class QiniuApi {

    private QiniuApi() {
    }

    static void register(MyyServer server) {
        server.get("oss/qiniu/token/", QiniuApi::token);
    }

    private static Reply token(Request req) {
        Store.User me = req.requireUser();
        String area = req.str("file_area").isEmpty() ? "COMMON" : req.str("file_area");
        String token = me.id + ":" + req.store.randomHex(16);
        return Reply.ok(MyyServer.map(
                "bucket", "myy",
                "file_area", area,
                "file_name", "",
                "file_type", area.equals("APP_VIDEO") ? "video" : area.equals("APP_AUDIO") ? "audio" : "image",
                "token", token,
                "url", req.fileUrl("x").replaceFirst("x$", "")));
    }
}
