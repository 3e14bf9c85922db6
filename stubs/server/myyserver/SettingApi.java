package myyserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the settings area: account security (accounts/settings:
 * SafeDetailBean), WeChat binding, real name (ID card) verification, feedback and deleting the
 * account with a code sent to its phone.
 */
final class SettingApi {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    private SettingApi() {
    }

    static void register(MyyServer server) {
        server.get("accounts/settings/", SettingApi::safeDetail);
        server.post("accounts/wechat/bind/", SettingApi::weChatBind);
        server.post("accounts/wechat/del/", SettingApi::weChatRemove);
        server.post("accounts/idcard/verify/", SettingApi::idCardVerify);
        server.get("accounts/idcard/info/", SettingApi::idCardInfo);
        server.post("common/feedback/", SettingApi::feedback);
        server.post("accounts/destroy/", SettingApi::destroy);
    }

    /** SafeDetailBean: phone (masked), idcard_info, wechat_info (null when none is bound), destroy_info. */
    private static Reply safeDetail(Request req) {
        Store.User me = req.requireUser();
        boolean verified = !me.idcardNum.isEmpty();
        Map<String, Object> wechat = me.wechat.isEmpty() ? null
                : MyyServer.map("wechat_id", me.wechat, "wechat_nickname", "微信用户", "wechat_avatar", "");
        return Reply.ok(MyyServer.map(
                "cat_count", 0,
                "phone", mask(me.phone, 3, 4),
                "idcard_info", MyyServer.map("status", verified ? 1 : 0, "status_format", verified ? "已验证" : "未验证",
                        "idcard_name", mask(me.idcardName, 0, 1), "idcard_num", mask(me.idcardNum, 3, 4)),
                "wechat_info", wechat,
                "destroy_info", MyyServer.map("status", 0, "status_format", "申请注销", "create_time", "")));
    }

    /**
     * token: the WeChat auth code. As in WeChat login (AccountApi), WeChat's servers can't be had
     * here, so the code itself stands for the WeChat account.
     */
    private static Reply weChatBind(Request req) {
        req.requireSign();
        Store.User me = req.requireUser();
        String account = req.str("token");
        if (account.isEmpty()) throw new Reply.Refused("微信授权失败");
        String owner = req.store.wechatUsers.get(account);
        if (owner != null && !owner.equals(me.id)) throw new Reply.Refused("该微信已绑定其他账号");
        if (!me.wechat.isEmpty() && !me.wechat.equals(account)) throw new Reply.Refused("已绑定其他微信，请先解绑");
        me.wechat = account;
        req.store.wechatUsers.put(account, me.id);
        return Reply.ok();
    }

    /** wechat_id: the bound WeChat account to remove. */
    private static Reply weChatRemove(Request req) {
        Store.User me = req.requireUser();
        if (me.wechat.isEmpty() || !me.wechat.equals(req.str("wechat_id"))) throw new Reply.Refused("未绑定该微信");
        req.store.wechatUsers.remove(me.wechat);
        me.wechat = "";
        return Reply.ok();
    }

    /** idcard_name + idcard_num (18 characters, a real birth date and the check digit of GB 11643). */
    private static Reply idCardVerify(Request req) {
        Store.User me = req.requireUser();
        String name = req.str("idcard_name");
        String num = req.str("idcard_num").toUpperCase();
        if (!me.idcardNum.isEmpty()) throw new Reply.Refused("已完成实名认证");
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw new Reply.Refused("请输入正确的姓名");
        if (!validIdNumber(num)) throw new Reply.Refused("请输入正确的身份证号");
        for (Store.User user : req.store.users.values()) {
            if (user != me && user.idcardNum.equals(num)) throw new Reply.Refused("该身份证已被其他账号认证");
        }
        me.idcardName = name;
        me.idcardNum = num;
        return Reply.ok();
    }

    /** SettingRealNameBean {idcard_name, idcard_num}, masked. */
    private static Reply idCardInfo(Request req) {
        Store.User me = req.requireUser();
        if (me.idcardNum.isEmpty()) throw new Reply.Refused("尚未实名认证");
        return Reply.ok(MyyServer.map("idcard_name", mask(me.idcardName, 0, 1), "idcard_num", mask(me.idcardNum, 3, 4)));
    }

    /** description (required), phone (optional, a mobile number), images (file keys, comma separated). */
    private static Reply feedback(Request req) {
        Store.User me = req.requireUser();
        String description = req.str("description");
        String phone = req.str("phone").replace(" ", "");
        if (description.isEmpty()) throw new Reply.Refused("请填写反馈内容");
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new Reply.Refused("请输入正确的手机号");
        List<String> images = new ArrayList<>();
        for (String key : req.str("images").split(",")) {
            if (!key.trim().isEmpty()) images.add(key.trim());
        }
        req.store.feedbacks.add(new Store.Feedback(me.id, phone, images, description));
        return Reply.ok();
    }

    /**
     * code (sent to the account's phone with action "destroy"), kind (the reason chosen), reason
     * (the text): the account is gone, with its logins, follows, black lists, visits and WeChat binding.
     */
    private static Reply destroy(Request req) {
        Store.User me = req.requireUser();
        if (!req.store.takeCode(me.phone, "destroy", req.str("code"))) throw new Reply.Refused("验证码错误或已过期");
        Store store = req.store;
        store.destroyed.add(Map.of("user_id", me.id, "phone", me.phone, "kind", req.str("kind"), "reason", req.str("reason")));
        store.users.remove(me.id);
        store.tokens.values().removeIf(me.id::equals);
        store.wechatUsers.values().removeIf(me.id::equals);
        store.follows.removeIf(m -> m.userId.equals(me.id) || m.kind.equals("USER") && m.objectId.equals(me.id));
        store.blacks.removeIf(m -> m.userId.equals(me.id) || m.objectId.equals(me.id));
        store.visits.removeIf(v -> v.userId.equals(me.id) || v.visitorId.equals(me.id));
        return Reply.ok(MyyServer.map("user_id", me.id));
    }

    /** GB 11643: 17 digits of area and birth date (yyyyMMdd, not in the future) and a check character. */
    static boolean validIdNumber(String num) {
        if (!num.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate birth = LocalDate.parse(num.substring(6, 14), DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) return false;
        } catch (RuntimeException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (num.charAt(i) - '0') * ID_WEIGHTS[i];
        return num.charAt(17) == ID_CHECKS.charAt(sum % 11);
    }

    /** Keeps the first `head` and last `tail` characters, stars the rest ("138****0001"). */
    private static String mask(String text, int head, int tail) {
        if (text.length() <= head + tail) return text;
        return text.substring(0, head) + "*".repeat(text.length() - head - tail) + text.substring(text.length() - tail);
    }
}
