package myyserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in's data ({@link Store#mall}): the goods that can be exchanged for
 * coins, each user's delivery address and the orders. The goods are a fixed catalogue; their
 * pictures are kept as files of the stand-in (GoodsApi makes them).
 */
public final class Mall {

    /** One of the goods (GoodsBean); pictures are file keys. */
    public static final class Goods {
        public final String id;
        public final String name;
        public final int originPrice;
        public final int currentPrice;
        public final String thumbnail;
        public final List<String> banner = new ArrayList<>();
        public final List<String> detail = new ArrayList<>();

        Goods(String id, String name, int originPrice, int currentPrice) {
            this.id = id;
            this.name = name;
            this.originPrice = originPrice;
            this.currentPrice = currentPrice;
            this.thumbnail = "goods/" + id + "/thumb.png";
            for (int i = 1; i <= 2; i++) banner.add("goods/" + id + "/banner" + i + ".png");
            detail.add("goods/" + id + "/detail.png");
        }
    }

    /** A delivery address (OrderAddress). */
    public static final class Address {
        public String contact;
        public String phone;
        public String city;
        public String address;
    }

    /** An exchange of coins for goods, shipped to the address it was made with. */
    public static final class Order {
        public final String id;
        public final String userId;
        public final String goodsId;
        public final int price;
        public final Address address;
        public final long time = System.currentTimeMillis();

        Order(String id, String userId, String goodsId, int price, Address address) {
            this.id = id;
            this.userId = userId;
            this.goodsId = goodsId;
            this.price = price;
            this.address = address;
        }
    }

    public final List<Goods> goods = new ArrayList<>();
    /** user id -> address */
    public final Map<String, Address> addresses = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();

    Mall() {
        goods.add(new Goods("1", "逗猫棒", 30, 20));
        goods.add(new Goods("2", "猫抓板", 60, 45));
        goods.add(new Goods("3", "冻干猫粮", 150, 100));
        goods.add(new Goods("4", "自动饮水机", 400, 300));
        goods.add(new Goods("5", "猫爬架", 1200, 980));
    }

    public Goods goods(String id) {
        for (Goods item : goods) {
            if (item.id.equals(id)) return item;
        }
        return null;
    }

    Order newOrder(String userId, Goods item, Address address) {
        Address copy = new Address();
        copy.contact = address.contact;
        copy.phone = address.phone;
        copy.city = address.city;
        copy.address = address.address;
        Order order = new Order("M" + (orders.size() + 1), userId, item.id, item.currentPrice, copy);
        orders.add(order);
        return order;
    }
}
