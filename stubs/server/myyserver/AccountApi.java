package myyserver;

import java.util.Map;

/**
 * Part of the backend stand-in: the accounts area: verification codes (printed on the console, an
 * SMS gateway stand-in), login by phone code, one-click login (JVerification stand-in tokens
 * "jv-token-PHONE"), WeChat login with phone binding, profile edits, user info, phone change and
 * the login record. Login answers LoginUserInfo {token, im_token, user_id}; code 603 asks the app
 * to complete the profile, 604 to bind a phone.
 */
final class AccountApi {

    /** Login answer codes that the app's loginStatus() branches on. */
    static final int NEED_PROFILE = 603;
    static final int NEED_PHONE = 604;

    private AccountApi() {
    }

    static void register(MyyServer server) {
        server.post("accounts/phone/code/", AccountApi::sendCode);
        server.post("accounts/phone/login", AccountApi::login);
        server.post("accounts/jiguang/login/", AccountApi::loginJG);
        server.post("accounts/wechat/login/", AccountApi::loginWeChat);
        server.post("accounts/union/user/", AccountApi::bindPlatformPhone);
        server.post("accounts/info/edit/", AccountApi::changeUserInfo);
        server.get("accounts/info/", AccountApi::getUserInfo);
        server.post("accounts/phone/check/", AccountApi::phoneCheck);
        server.post("accounts/phone/change/", AccountApi::changePhone);
        server.get("common/login/upload/", AccountApi::uploadLogin);
    }

    /** phone (absent: the logged-in user's own phone), action: login / bind / change / check_for_change / ... */
    private static Reply sendCode(Request req) {
        req.requireSign();
        String phone = req.str("phone").replace(" ", "");
        String action = req.str("action");
        if (phone.isEmpty()) {
            Store.User me = req.user();
            if (me == null) throw new Reply.Refused("请输入手机号");
            phone = me.phone;
        }
        checkPhone(phone);
        if (action.equals("change")) checkNewPhone(req.store.userByPhone(phone), req.user());
        String code = req.store.newCode(phone, action);
        System.out.println("[sms] code for " + phone + " (" + action + "): " + code);
        return Reply.ok();
    }

    /** phone + code; a new phone becomes a new user (603: complete the profile). */
    private static Reply login(Request req) {
        req.requireSign();
        String phone = req.str("phone").replace(" ", "");
        checkPhone(phone);
        if (!req.store.takeCode(phone, "login", req.str("code"))) throw new Reply.Refused("验证码错误或已过期");
        return loggedIn(req.store, userFor(req.store, phone));
    }

    /** token from the one-click login stand-in: "jv-token-PHONE". */
    private static Reply loginJG(Request req) {
        req.requireSign();
        String token = req.str("token");
        String phone = token.startsWith("jv-token-") ? token.substring("jv-token-".length()) : "";
        if (!phone.matches("1\\d{10}")) throw new Reply.Refused("一键登录失败，请使用验证码登录");
        return loggedIn(req.store, userFor(req.store, phone));
    }

    /**
     * token: the WeChat auth code. WeChat's servers can't be had here to turn it into an account,
     * so the code itself stands for the account: known once a phone was bound to it, else 604
     * with a token for the binding (accounts/union/user).
     */
    private static Reply loginWeChat(Request req) {
        req.requireSign();
        String account = req.str("token");
        if (account.isEmpty()) throw new Reply.Refused("微信授权失败");
        String userId = req.store.wechatUsers.get(account);
        if (userId != null) return loggedIn(req.store, req.store.users.get(userId));
        String token = req.store.randomHex(16);
        req.store.wechatLogins.put(token, account);
        return Reply.of(NEED_PHONE, "请绑定手机号", MyyServer.map("token", token, "im_token", "", "user_id", ""));
    }

    /** phone + code, with the token from a 604 WeChat login: binds that WeChat account to the phone's user. */
    private static Reply bindPlatformPhone(Request req) {
        req.requireSign();
        String token = req.token();
        String account = token == null ? null : req.store.wechatLogins.get(token);
        if (account == null) throw new Reply.Refused(403, "微信登录已失效，请重新登录");
        String phone = req.str("phone").replace(" ", "");
        checkPhone(phone);
        if (!req.store.takeCode(phone, "bind", req.str("code"))) throw new Reply.Refused("验证码错误或已过期");
        Store.User user = userFor(req.store, phone);
        if (!user.wechat.isEmpty() && !user.wechat.equals(account)) throw new Reply.Refused("该手机号已绑定其他微信");
        user.wechat = account;
        req.store.wechatUsers.put(account, user.id);
        req.store.wechatLogins.remove(token);
        return loggedIn(req.store, user);
    }

    /** JSON body with any of avatar, nickname, gender, birth, signature, background, city_code. */
    private static Reply changeUserInfo(Request req) {
        Store.User me = req.requireUser();
        String nickname = req.param("nickname");
        if (nickname != null && nickname.trim().isEmpty()) throw new Reply.Refused("昵称不能为空");
        String gender = req.param("gender");
        if (gender != null && !gender.equals("male") && !gender.equals("female")) throw new Reply.Refused("性别只能是 male 或 female");
        if (nickname != null) me.nickname = nickname.trim();
        if (gender != null) me.gender = gender;
        if (req.param("avatar") != null) me.avatar = req.str("avatar");
        if (req.param("birth") != null) me.birth = req.str("birth");
        if (req.param("signature") != null) me.signature = req.str("signature");
        if (req.param("background") != null) me.background = req.str("background");
        if (req.param("city_code") != null) me.cityCode = req.str("city_code");
        return Reply.ok(MyyServer.map("user_id", me.id));
    }

    /** user_id (absent: the logged-in user): UserBean. */
    private static Reply getUserInfo(Request req) {
        Store.User me = req.requireUser();
        String userId = req.str("user_id");
        Store.User user = userId.isEmpty() ? me : req.store.users.get(userId);
        if (user == null) throw new Reply.Refused("用户不存在");
        return Reply.ok(userBean(user, req));
    }

    /** code (sent to the logged-in user's phone) + action; check_for_change allows accounts/phone/change. */
    private static Reply phoneCheck(Request req) {
        Store.User me = req.requireUser();
        String action = req.str("action");
        if (!req.store.takeCode(me.phone, action, req.str("code"))) throw new Reply.Refused("验证码错误或已过期");
        if (action.equals("check_for_change")) me.phoneChangeChecked = true;
        return Reply.ok(MyyServer.map("action", action));
    }

    /** phone (the new one) + code sent to it with action "change"; needs a passed check_for_change. */
    private static Reply changePhone(Request req) {
        Store.User me = req.requireUser();
        String phone = req.str("phone").replace(" ", "");
        checkPhone(phone);
        if (!me.phoneChangeChecked) throw new Reply.Refused("请先验证原手机号");
        checkNewPhone(req.store.userByPhone(phone), me);
        if (!req.store.takeCode(phone, "change", req.str("code"))) throw new Reply.Refused("验证码错误或已过期");
        me.phone = phone;
        me.phoneChangeChecked = false;
        return Reply.ok(phone);
    }

    /** Sent when the app comes to the foreground: keeps the time of the last login. */
    private static Reply uploadLogin(Request req) {
        req.requireUser().lastLoginTime = System.currentTimeMillis();
        return Reply.ok();
    }

    private static void checkPhone(String phone) {
        if (phone.isEmpty()) throw new Reply.Refused("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Reply.Refused("请输入正确的11位手机号");
    }

    /** A phone to change to must belong to no account yet. */
    private static void checkNewPhone(Store.User owner, Store.User me) {
        if (owner != null && owner == me) throw new Reply.Refused("新手机号与当前手机号相同");
        if (owner != null) throw new Reply.Refused("该手机号已被其他账号使用");
    }

    private static Store.User userFor(Store store, String phone) {
        Store.User user = store.userByPhone(phone);
        return user != null ? user : store.newUser(phone);
    }

    /** LoginUserInfo for a new token; 10000 for a complete profile, else 603 (complete your profile). */
    private static Reply loggedIn(Store store, Store.User user) {
        user.lastLoginTime = System.currentTimeMillis();
        Map<String, Object> info = MyyServer.map("token", store.newToken(user.id), "im_token", "im:" + user.id, "user_id", user.id);
        return user.complete() ? Reply.ok(info) : Reply.of(NEED_PROFILE, "请完善个人资料", info);
    }

    /**
     * UserBean: user_id, user_info (UserInfo), address {city_format}, background and the counts.
     * follow_count / fans_count come from the follows, visit_count from the visits (UserApi);
     * cats_count from the cats area (CatApi), city_format from the cities list.
     */
    static Map<String, Object> userBean(Store.User user, Request req) {
        return MyyServer.map(
                "user_id", user.id,
                "user_info", userInfo(user, req),
                "address", MyyServer.map("city_format", CityApi.place(user.cityCode)),
                "background", req.fileUrl(user.background),
                "follow_count", UserApi.followCount(req.store, user),
                "fans_count", UserApi.fansCount(req.store, user),
                "visit_count", UserApi.visitorCount(req.store, user),
                "cats_count", CatApi.catsOf(req.store, user.id).size());
    }

    /** UserInfo bean: user_id, nickname, avatar, gender, gender_format, birth, birth_format, signature. */
    static Map<String, Object> userInfo(Store.User user, Request req) {
        return MyyServer.map(
                "user_id", user.id,
                "nickname", user.nickname,
                "avatar", req.fileUrl(user.avatar),
                "gender", user.gender,
                "gender_format", genderText(user.gender),
                "birth", user.birth,
                "birth_format", user.birth,
                "signature", user.signature);
    }

    /** AllUserInfo bean (a user in the lists of other areas: fans, search, likes, ...). */
    static Map<String, Object> allUserInfo(Store.User user, Request req) {
        return MyyServer.map(
                "user_id", user.id,
                "nickname", user.nickname,
                "avatar", req.fileUrl(user.avatar),
                "gender", user.gender,
                "birth", user.birth,
                "address", "",
                "tag", "");
    }

    private static String genderText(String gender) {
        return gender.equals("male") ? "男" : gender.equals("female") ? "女" : "";
    }
}
