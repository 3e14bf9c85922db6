package myyserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in: the goods area: the goods list, exchanging goods for coins (the
 * price is taken from the buyer's coins and the order kept, refused when the coins don't cover it
 * or no delivery address is set) and the delivery address.
 */
final class GoodsApi {

    private GoodsApi() {
    }

    static void register(MyyServer server) {
        server.get("mall/goods/list/", GoodsApi::goodsList);
        server.post("mall/order/add/", GoodsApi::orderCreate);
        server.get("mall/address/detail/", GoodsApi::addressDetail);
        server.post("mall/address/config/", GoodsApi::setAddress);
        // The goods' pictures: one plain colour each, kept as the stand-in's files.
        float hue = 0f;
        for (Mall.Goods item : server.store.mall.goods) {
            Color color = Color.getHSBColor(hue += 0.17f, 0.35f, 0.95f);
            server.files.put(item.thumbnail, png(color));
            for (String key : item.banner) server.files.put(key, png(color));
            for (String key : item.detail) server.files.put(key, png(color.darker()));
        }
    }

    /** page, perpage: a page of GoodsBean. */
    private static Reply goodsList(Request req) {
        req.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Mall.Goods item : req.store.mall.goods) list.add(goodsBean(item, req));
        return Reply.page(list, req);
    }

    /** goods_id (signed body): takes the price from the user's coins and keeps the order. */
    private static Reply orderCreate(Request req) {
        req.requireSign();
        Store.User me = req.requireUser();
        Mall.Goods item = req.store.mall.goods(req.str("goods_id"));
        if (item == null) throw new Reply.Refused("商品不存在");
        Mall.Address address = req.store.mall.addresses.get(me.id);
        if (address == null) throw new Reply.Refused("请先填写收货地址");
        Wallet wallet = req.store.wallet;
        if (wallet.coins(me.id) < item.currentPrice) throw new Reply.Refused("猫贝余额不足");
        wallet.change(me.id, -item.currentPrice, "GOODS_EXCHANGE", "兑换商品");
        Mall.Order order = req.store.mall.newOrder(me.id, item, address);
        return Reply.ok(MyyServer.map("order_id", order.id, "coin", String.valueOf(wallet.coins(me.id))));
    }

    /** OrderAddress; contact null while the user has set none. */
    private static Reply addressDetail(Request req) {
        Store.User me = req.requireUser();
        Mall.Address address = req.store.mall.addresses.get(me.id);
        if (address == null) return Reply.ok(MyyServer.map("contact", null, "phone", "", "city", "", "address", ""));
        return Reply.ok(MyyServer.map("contact", address.contact, "phone", address.phone, "city", address.city, "address", address.address));
    }

    /** contact, phone, city, address (JSON body): sets the user's delivery address. */
    private static Reply setAddress(Request req) {
        Store.User me = req.requireUser();
        Mall.Address address = new Mall.Address();
        address.contact = req.str("contact");
        address.phone = req.str("phone").replace(" ", "");
        address.city = req.str("city");
        address.address = req.str("address");
        if (address.contact.isEmpty() || address.city.isEmpty() || address.address.isEmpty()) {
            throw new Reply.Refused("请填写完整的收货信息");
        }
        if (!address.phone.matches("1\\d{10}")) throw new Reply.Refused("请输入正确的11位手机号");
        req.store.mall.addresses.put(me.id, address);
        return Reply.ok(MyyServer.map("contact", address.contact));
    }

    static Map<String, Object> goodsBean(Mall.Goods item, Request req) {
        List<String> banner = new ArrayList<>();
        for (String key : item.banner) banner.add(req.fileUrl(key));
        List<String> detail = new ArrayList<>();
        for (String key : item.detail) detail.add(req.fileUrl(key));
        return MyyServer.map(
                "goods_id", item.id,
                "goods_name", item.name,
                "goods_thumbnail", req.fileUrl(item.thumbnail),
                "origin_price", item.originPrice,
                "current_price", item.currentPrice,
                "goods_banner", banner,
                "goods_detail", detail);
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
