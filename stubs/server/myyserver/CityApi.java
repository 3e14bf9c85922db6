package myyserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the cities the app's pickers offer (common/city/detail/list/), a
 * flat list of CityDetailInfo {country, province, city, code, longitude, latitude} that the app
 * groups by province, and the names of picked codes. A short fixed table of real cities with their administrative codes.
 */
final class CityApi {

    /** province, city, code, longitude, latitude */
    private static final String[][] CITIES = {
            {"北京市", "北京市", "110100", "116.405285", "39.904989"},
            {"上海市", "上海市", "310100", "121.472644", "31.231706"},
            {"广东省", "广州市", "440100", "113.280637", "23.125178"},
            {"广东省", "深圳市", "440300", "114.085947", "22.547000"},
            {"广东省", "珠海市", "440400", "113.553986", "22.224979"},
            {"浙江省", "杭州市", "330100", "120.153576", "30.287459"},
            {"浙江省", "宁波市", "330200", "121.549792", "29.868388"},
            {"江苏省", "南京市", "320100", "118.767413", "32.041544"},
            {"江苏省", "苏州市", "320500", "120.619585", "31.299379"},
            {"四川省", "成都市", "510100", "104.065735", "30.659462"},
            {"四川省", "绵阳市", "510700", "104.741722", "31.464020"},
            {"湖北省", "武汉市", "420100", "114.298572", "30.584355"},
            {"湖北省", "宜昌市", "420500", "111.290843", "30.702636"},
            {"陕西省", "西安市", "610100", "108.948024", "34.263161"},
            {"陕西省", "咸阳市", "610400", "108.705117", "34.333439"},
            {"天津市", "天津市", "120100", "117.190182", "39.125596"},
            {"重庆市", "重庆市", "500100", "106.504962", "29.533155"},
    };

    private CityApi() {
    }

    static void register(MyyServer server) {
        server.get("common/city/detail/list/", CityApi::list);
    }

    private static Reply list(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String[] c : CITIES) {
            all.add(MyyServer.map("country", "中国", "province", c[0], "city", c[1], "code", c[2], "longitude", c[3], "latitude", c[4]));
        }
        return Reply.ok(all);
    }

    /** The city's name for its code, or null when the code is no known city. */
    static String name(String code) {
        for (String[] c : CITIES) {
            if (c[2].equals(code)) return c[1];
        }
        return null;
    }

    /**
     * Where a picked code lies, as a user's area and a dynamic's place show it: "广东省深圳市" for a
     * city's code or one of its districts' (440305 lies in 4403), "北京市" for a municipality, ""
     * for an unknown code.
     */
    static String place(String code) {
        String city = code != null && code.length() == 6 ? code.substring(0, 4) + "00" : code;
        for (String[] c : CITIES) {
            if (c[2].equals(city)) return c[0].equals(c[1]) ? c[1] : c[0] + c[1];
        }
        return "";
    }
}
