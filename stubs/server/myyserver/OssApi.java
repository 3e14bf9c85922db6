package myyserver;

/**
 * Part of the backend stand-in: upload tokens for the app's Qiniu uploads (oss/qiniu/token/).
 * Qiniu's storage can't be had: the Qiniu stand-in puts the file to this server's files/KEY with
 * the token ("UpToken TOKEN"), and the files endpoint takes it only with a token handed out here.
 * Answers TokenInfo {bucket, file_area, file_name, file_type, token, url}; url is where stored
 * files are served.
 */
final class OssApi {

    private OssApi() {
    }

    static void register(MyyServer server) {
        server.get("oss/qiniu/token/", OssApi::getToken);
    }

    /** file_area: the app's TokenArea name (AVATAR, APP_IMAGE, APP_VIDEO, ...). */
    private static Reply getToken(Request req) {
        Store.User me = req.requireUser();
        String area = req.str("file_area");
        if (area.isEmpty()) area = "COMMON";
        String token = "up-" + req.store.randomHex(16);
        req.store.uploadTokens.put(token, me.id);
        return Reply.ok(MyyServer.map(
                "bucket", "myy",
                "file_area", area,
                "file_name", "",
                "file_type", area.equals("APP_VIDEO") ? "video" : area.equals("APP_AUDIO") ? "audio" : "image",
                "token", token,
                "url", req.fileUrl("-").replaceAll("-$", "")));
    }
}
