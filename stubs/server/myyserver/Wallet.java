package myyserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in's data ({@link Store#wallet}): each user's coins (猫贝), the trade
 * log that every change of coins writes, the recharge packages and the recharge orders. Billing
 * never marks a recharge order paid here: no payment provider can be reached.
 */
public final class Wallet {

    /** One line of a user's trade log (AccountDetailsBean). */
    public static final class TradeLog {
        public final String id;
        public final String userId;
        /** "income" or "cost" */
        public final String kind;
        /** RECHARGE, GOODS_EXCHANGE, ALMS_INCOME, ALMS_COST */
        public final String type;
        public final String typeFormat;
        public final int coin;
        public final long time = System.currentTimeMillis();
        /** For rewards: the package (e.g. "10_ALMS_PACKAGE"), the note and the other party. */
        public String product = "";
        public String note = "";
        public String otherUserId = "";

        TradeLog(String id, String userId, String kind, String type, String typeFormat, int coin) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.type = type;
            this.typeFormat = typeFormat;
            this.coin = coin;
        }
    }

    /** A recharge package (ProductBean): money yuan buys coin coins. */
    public static final class Product {
        public final String code;
        public final int money;
        public final int coin;

        Product(String code, int money, int coin) {
            this.code = code;
            this.money = money;
            this.coin = coin;
        }
    }

    /** A recharge order, created by coin/recharge and left unpaid. */
    public static final class RechargeOrder {
        public final String id;
        public final String userId;
        /** ALIPAY or WECHATPAY */
        public final String kind;
        public final String product;
        public final int money;
        public final int coin;
        public boolean paid;

        RechargeOrder(String id, String userId, String kind, String product, int money, int coin) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.product = product;
            this.money = money;
            this.coin = coin;
        }
    }

    /** Coins for one unit of a custom recharge (CUSTOMIZE, 10 yuan a unit). */
    public static final int CUSTOM_UNIT_MONEY = 10;
    public static final int COINS_PER_YUAN = 10;

    /** user id -> coins */
    public final Map<String, Integer> coins = new HashMap<>();
    /** All trade logs, oldest first. */
    public final List<TradeLog> logs = new ArrayList<>();
    /** code -> package, in the order the app lists them. */
    public final Map<String, Product> products = new LinkedHashMap<>();
    /** order id -> recharge order */
    public final Map<String, RechargeOrder> rechargeOrders = new LinkedHashMap<>();

    private int lastLogId;
    private int lastOrderId;

    Wallet() {
        for (int money : new int[]{6, 30, 68, 128, 328, 648}) {
            Product product = new Product("COIN_" + money, money, money * COINS_PER_YUAN);
            products.put(product.code, product);
        }
    }

    public int coins(String userId) {
        return coins.getOrDefault(userId, 0);
    }

    /** Adds (or, negative, takes) coins and writes the trade log line. */
    public TradeLog change(String userId, int delta, String type, String typeFormat) {
        coins.put(userId, coins(userId) + delta);
        TradeLog log = new TradeLog(String.valueOf(++lastLogId), userId, delta >= 0 ? "income" : "cost", type, typeFormat, Math.abs(delta));
        logs.add(log);
        return log;
    }

    public TradeLog log(String id) {
        for (TradeLog log : logs) {
            if (log.id.equals(id)) return log;
        }
        return null;
    }

    RechargeOrder newRechargeOrder(String userId, String kind, String product, int money, int coin) {
        RechargeOrder order = new RechargeOrder("R" + (++lastOrderId), userId, kind, product, money, coin);
        rechargeOrders.put(order.id, order);
        return order;
    }
}
