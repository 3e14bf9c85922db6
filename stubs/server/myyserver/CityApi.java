package myyserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities area: the list the area pickers show (common/city/detail/list/), one entry a city
 * (CityDetailInfo: country, province, city, code, longitude, latitude; the app groups them by
 * province), and the name of a picked code for the places that show it (a user's area, a
 * dynamic's place). A municipality is one entry whose city is the province itself.
 */
final class CityApi {

    private static final String[][] CITIES = {
            {"北京市", "北京市", "110100", "116.4074", "39.9042"},
            {"上海市", "上海市", "310100", "121.4737", "31.2304"},
            {"广东省", "广州市", "440100", "113.2644", "23.1291"},
            {"广东省", "深圳市", "440300", "114.0579", "22.5431"},
            {"广东省", "珠海市", "440400", "113.5767", "22.2707"},
            {"浙江省", "杭州市", "330100", "120.1551", "30.2741"},
            {"浙江省", "宁波市", "330200", "121.5503", "29.8746"},
            {"四川省", "成都市", "510100", "104.0665", "30.5723"},
            {"四川省", "绵阳市", "510700", "104.6796", "31.4675"},
    };

    private CityApi() {
    }

    static void register(MyyServer server) {
        server.get("common/city/detail/list/", CityApi::list);
    }

    private static Reply list(Request req) {
        List<Object> out = new ArrayList<>();
        for (String[] c : CITIES) {
            out.add(MyyServer.map("country", "中国", "province", c[0], "city", c[1], "code", c[2],
                    "longitude", c[3], "latitude", c[4]));
        }
        return Reply.ok(out);
    }

    /**
     * "广东省深圳市" for a city's code or one of its districts' (440305 lies in 4403), "北京市" for a
     * municipality, "" for an unknown code.
     */
    static String name(String code) {
        String city = code != null && code.length() == 6 ? code.substring(0, 4) + "00" : code;
        for (String[] c : CITIES) {
            if (c[2].equals(city)) return c[0].equals(c[1]) ? c[1] : c[0] + c[1];
        }
        return "";
    }
}
