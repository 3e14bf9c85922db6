package myyserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the cats of a user's cat house: list, add, edit, delete (the
 * app's CatChangeBean), the cat-owner video verification (sample videos, applications kept for
 * review) and the home list of cats (HomeCatBean, filtered by the owner's gender).
 */
final class CatApi {

    /** One cat. avatar is a file key or a URL (Request.fileUrl makes it loadable). */
    static final class Cat {
        final String id;
        final String ownerId;
        final String number;
        String name = "";
        String avatar = "";
        String kind = "";
        /** "brother" / "sister" */
        String sex = "";
        /** "0" regular, "1" short legs */
        String foot = "0";
        /** "1" sterilised, "0" not */
        String sterilization = "0";
        /** as the app sends it, "2020-3-7" */
        String birth = "";
        String profession = "";
        String signature = "";
        /** 1 once a verification was passed */
        int isAuth;
        /** The last verification application: the video's file key, the sample kinds, "0" pending / "1" passed / "2" refused. */
        String authVideo = "";
        String authKinds = "";
        String authStatus = "";
        final long createTime = System.currentTimeMillis();

        Cat(String id, String ownerId, String number) {
            this.id = id;
            this.ownerId = ownerId;
            this.number = number;
        }
    }

    /**
     * The sample videos shown before recording: kind, name. Their URLs are the server's files
     * auth/sample_KIND.mp4; the stand-in has no footage of its own, so they answer 404 until a
     * file is put there (the app then shows its cover without playing).
     */
    static final String[][] SAMPLE_VIDEOS = {{"1", "与猫咪同框"}, {"2", "呼唤猫咪名字"}};

    private CatApi() {
    }

    static void register(MyyServer server) {
        server.get("accounts/cat/info/list", CatApi::list);
        server.post("accounts/cat/add/", CatApi::add);
        server.post("accounts/cat/edit/", CatApi::edit);
        server.post("accounts/cat/delete/", CatApi::delete);
        server.get("accounts/cat/auth/base/video/", CatApi::sampleVideos);
        server.post("accounts/cat/auth/apply/", req -> authApply(server, req));
        server.get("task/cat/list/", CatApi::homeList);
        server.get("common/cat/kind/", CatApi::kinds);
    }

    /** The cat kinds the app offers: name, pinyin, pinyin initials. */
    static final String[][] KINDS = {
            {"俄罗斯蓝猫", "eluosilanmao", "elslm"}, {"波斯猫", "bosimao", "bsm"}, {"布偶猫", "buoumao", "bom"},
            {"加菲猫", "jiafeimao", "jfm"}, {"橘猫", "jumao", "jm"}, {"狸花猫", "lihuamao", "lhm"},
            {"美国短毛猫", "meiguoduanmaomao", "mgdmm"}, {"孟加拉豹猫", "mengjialabaomao", "mjlbm"},
            {"缅因猫", "mianyinmao", "mym"}, {"苏格兰折耳猫", "sugelanzheermao", "sglzem"}, {"无毛猫", "wumaomao", "wmm"},
            {"暹罗猫", "xianluomao", "xlm"}, {"英国短毛猫", "yingguoduanmaomao", "ygdmm"},
            {"中华田园猫", "zhonghuatianyuanmao", "zhtym"}};

    /** CatTypeBean list: name, namesimplepy, namepy, sorted by namepy. */
    private static Reply kinds(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] kind : KINDS) rows.add(MyyServer.map("name", kind[0], "namesimplepy", kind[2], "namepy", kind[1]));
        rows.sort((x, y) -> ((String) x.get("namepy")).compareTo((String) y.get("namepy")));
        return Reply.ok(rows);
    }

    /** user_id (absent: the logged-in user), page, perpage: CatChangeBean, oldest first. */
    private static Reply list(Request req) {
        Store.User me = req.requireUser();
        String userId = req.str("user_id").isEmpty() ? me.id : req.str("user_id");
        if (!req.store.users.containsKey(userId)) throw new Reply.Refused("用户不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Cat cat : catsOf(req.store, userId)) rows.add(catBean(cat, req));
        return Reply.page(rows, req);
    }

    /** cat_avatar, cat_name, cat_kind, cat_sex, cat_foot, cat_sterilization, cat_birth. */
    private static Reply add(Request req) {
        Store.User me = req.requireUser();
        Cat cat = new Cat(req.store.nextId("cat"), me.id, String.format("%08d", 10000000 + Integer.parseInt(req.store.nextId("cat number"))));
        fill(cat, req);
        req.store.cats.put(cat.id, cat);
        return Reply.ok();
    }

    /** id (or cat_id) and the fields of add. */
    private static Reply edit(Request req) {
        Cat cat = myCat(req);
        fill(cat, req);
        return Reply.ok();
    }

    /** id (or cat_id). */
    private static Reply delete(Request req) {
        Cat cat = myCat(req);
        req.store.cats.remove(cat.id);
        return Reply.ok();
    }

    /** SampleVideoInfo: sample_video_kind, sample_video_name, sample_video_url. */
    private static Reply sampleVideos(Request req) {
        req.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] sample : SAMPLE_VIDEOS) {
            rows.add(MyyServer.map(
                    "sample_video_kind", sample[0],
                    "sample_video_name", sample[1],
                    "sample_video_url", req.fileUrl("auth/sample_" + sample[0] + ".mp4")));
        }
        return Reply.ok(rows);
    }

    /** cat_id, video (the key of the uploaded recording), kind (the sample kinds, "1,2"): kept pending review. */
    private static Reply authApply(MyyServer server, Request req) {
        Store.User me = req.requireUser();
        Cat cat = req.store.cats.get(req.str("cat_id"));
        if (cat == null || !cat.ownerId.equals(me.id)) throw new Reply.Refused("猫咪不存在");
        String video = req.str("video");
        if (video.isEmpty() || !server.files.containsKey(video)) throw new Reply.Refused("请先上传认证视频");
        if (cat.isAuth == 1) throw new Reply.Refused("该猫咪已认证");
        cat.authVideo = video;
        cat.authKinds = req.str("kind");
        cat.authStatus = "0";
        return Reply.ok();
    }

    /** gender (owner's: ALL / male / female), page, perpage: HomeCatBean, newest cats first. */
    private static Reply homeList(Request req) {
        req.requireUser();
        String gender = req.str("gender");
        List<Cat> all = new ArrayList<>(req.store.cats.values());
        java.util.Collections.reverse(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Cat cat : all) {
            Store.User owner = req.store.users.get(cat.ownerId);
            if (owner == null) continue;
            if (!gender.isEmpty() && !gender.equals("ALL") && !gender.equals(owner.gender)) continue;
            Store.User partner = WishApi.partnerOf(req.store, owner.id);
            rows.add(MyyServer.map(
                    "cat_id", cat.id,
                    "cat_name", cat.name,
                    "cat_avatar", req.fileUrl(cat.avatar),
                    "user_id", owner.id,
                    "wish_count", WishApi.wishCount(req.store, owner.id),
                    "is_auth", cat.isAuth,
                    "user_info", AccountApi.allUserInfo(owner, req),
                    "partner_info", partner == null ? null : AccountApi.allUserInfo(partner, req)));
        }
        return Reply.page(rows, req);
    }

    static List<Cat> catsOf(Store store, String userId) {
        List<Cat> cats = new ArrayList<>();
        for (Cat cat : store.cats.values()) {
            if (cat.ownerId.equals(userId)) cats.add(cat);
        }
        return cats;
    }

    /** CatChangeBean. cat_birth_format is the cat's age, e.g. "2岁" or "5个月". */
    static Map<String, Object> catBean(Cat cat, Request req) {
        return MyyServer.map(
                "cat_id", cat.id,
                "cat_name", cat.name,
                "cat_avatar", cat.avatar,
                "cat_avatar_format", req.fileUrl(cat.avatar),
                "cat_kind", cat.kind,
                "cat_sex", cat.sex,
                "cat_foot", cat.foot,
                "cat_sterilization", cat.sterilization,
                "cat_birth", cat.birth,
                "cat_birth_format", age(cat.birth),
                "cat_number", cat.number,
                "profession", cat.profession,
                "signature", cat.signature,
                "is_auth", cat.isAuth);
    }

    /** Age in whole years from a birth date "y-M-d"; -1 when it can't be read. */
    static int years(String birth) {
        LocalDate date = birthDate(birth);
        return date == null ? -1 : Period.between(date, LocalDate.now()).getYears();
    }

    private static String age(String birth) {
        LocalDate date = birthDate(birth);
        if (date == null) return "";
        Period age = Period.between(date, LocalDate.now());
        return age.getYears() > 0 ? age.getYears() + "岁" : Math.max(0, age.getMonths()) + "个月";
    }

    private static LocalDate birthDate(String birth) {
        String[] parts = birth.split("-");
        if (parts.length != 3) return null;
        try {
            return LocalDate.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Cat myCat(Request req) {
        Store.User me = req.requireUser();
        String id = req.str("id").isEmpty() ? req.str("cat_id") : req.str("id");
        Cat cat = req.store.cats.get(id);
        if (cat == null || !cat.ownerId.equals(me.id)) throw new Reply.Refused("猫咪不存在");
        return cat;
    }

    /** Checks and takes the cat's fields; on edit, a field left out keeps its value. */
    private static void fill(Cat cat, Request req) {
        String name = field(req, "cat_name", cat.name);
        String avatar = field(req, "cat_avatar", cat.avatar);
        String sex = field(req, "cat_sex", cat.sex);
        String foot = field(req, "cat_foot", cat.foot);
        String sterilization = field(req, "cat_sterilization", cat.sterilization);
        String birth = field(req, "cat_birth", cat.birth);
        String kind = field(req, "cat_kind", cat.kind);
        if (name.isEmpty()) throw new Reply.Refused("请输入猫咪名字");
        if (name.length() > 20) throw new Reply.Refused("猫咪名字不能超过20个字");
        if (avatar.isEmpty()) throw new Reply.Refused("请上传猫咪头像");
        if (kind.isEmpty()) throw new Reply.Refused("请选择猫咪品种");
        if (!sex.equals("brother") && !sex.equals("sister")) throw new Reply.Refused("请选择猫咪性别");
        if (!foot.equals("0") && !foot.equals("1")) throw new Reply.Refused("请选择是否短腿");
        if (!sterilization.equals("0") && !sterilization.equals("1")) throw new Reply.Refused("请选择是否绝育");
        LocalDate date = birthDate(birth);
        if (date == null || date.isAfter(LocalDate.now())) throw new Reply.Refused("请选择正确的生日");
        cat.name = name;
        cat.avatar = avatar;
        cat.sex = sex;
        cat.foot = foot;
        cat.sterilization = sterilization;
        cat.birth = birth;
        cat.kind = kind;
        cat.profession = field(req, "profession", cat.profession);
        cat.signature = field(req, "signature", cat.signature);
    }

    private static String field(Request req, String name, String old) {
        return req.param(name) == null ? old : req.str(name);
    }
}
