package myyserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the wallet area: the balance, the trade log by kind, the recharge
 * packages, recharge orders and rewards (coins from one user to another, less a 10% fee of at
 * least one coin).
 *
 * A recharge order is created and answered with what the payment SDK is handed, but no payment
 * provider can be reached from here and nothing here holds a merchant key: the order string is
 * unsigned, and billing never marks an order paid, so a recharge adds no coins.
 */
final class WalletApi {

    /** The reward packages the app offers (RewardType): coins of "N_ALMS_PACKAGE". */
    private static final int[] ALMS_PACKAGES = {5, 10, 100, 1000, 2000, 5000};

    private WalletApi() {
    }

    static void register(MyyServer server) {
        server.get("coin/info/", WalletApi::coinInfo);
        server.get("coin/trade/log/list/", WalletApi::tradeLogList);
        server.get("coin/product/list/", WalletApi::productList);
        server.get("coin/recharge", WalletApi::recharge);
        server.post("coin/alms/add/", WalletApi::almsAdd);
        server.get("coin/alms/detail/", WalletApi::almsDetail);
    }

    /** WalletBean: coin (text), earnings (coins received as rewards). */
    private static Reply coinInfo(Request req) {
        Store.User me = req.requireUser();
        Wallet wallet = req.store.wallet;
        int earnings = 0;
        for (Wallet.TradeLog log : wallet.logs) {
            if (log.userId.equals(me.id) && log.type.equals("ALMS_INCOME")) earnings += log.coin;
        }
        return Reply.ok(MyyServer.map("coin", String.valueOf(wallet.coins(me.id)), "earnings", (double) earnings));
    }

    /** page, perpage, type (0: income, 1: cost, absent: both): the user's trade log, newest first. */
    private static Reply tradeLogList(Request req) {
        Store.User me = req.requireUser();
        String type = req.str("type");
        String kind = type.equals("0") ? "income" : type.equals("1") ? "cost" : "";
        List<Wallet.TradeLog> logs = req.store.wallet.logs;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Wallet.TradeLog log = logs.get(i);
            if (!log.userId.equals(me.id) || !(kind.isEmpty() || log.kind.equals(kind))) continue;
            list.add(MyyServer.map(
                    "trade_log_id", log.id,
                    "trade_kind", log.kind,
                    "trade_type", log.type,
                    "trade_type_format", log.typeFormat,
                    "trade_coin", String.valueOf(log.coin),
                    "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(log.time))));
        }
        return Reply.page(list, req);
    }

    /** The recharge packages (ProductBean list). */
    private static Reply productList(Request req) {
        req.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Wallet.Product product : req.store.wallet.products.values()) {
            list.add(MyyServer.map("code", product.code, "money", product.money, "coin", product.coin));
        }
        return Reply.ok(list);
    }

    /**
     * kind (ALIPAY / WECHATPAY), product (a package code, or CUSTOMIZE), amount (count of the
     * package; for CUSTOMIZE, units of 10 yuan): creates an unpaid recharge order and answers what
     * the app hands the payment SDK.
     */
    private static Reply recharge(Request req) {
        Store.User me = req.requireUser();
        String kind = req.str("kind");
        if (!kind.equals("ALIPAY") && !kind.equals("WECHATPAY")) throw new Reply.Refused("不支持的支付方式");
        int amount;
        try {
            amount = Integer.parseInt(req.str("amount"));
        } catch (NumberFormatException e) {
            throw new Reply.Refused("充值数量有误");
        }
        if (amount <= 0) throw new Reply.Refused("充值金额需大于0");
        String code = req.str("product");
        int money;
        int coin;
        if (code.equals("CUSTOMIZE")) {
            money = amount * Wallet.CUSTOM_UNIT_MONEY;
            coin = money * Wallet.COINS_PER_YUAN;
        } else {
            Wallet.Product product = req.store.wallet.products.get(code);
            if (product == null) throw new Reply.Refused("充值套餐不存在");
            money = product.money * amount;
            coin = product.coin * amount;
        }
        Wallet.RechargeOrder order = req.store.wallet.newRechargeOrder(me.id, kind, code, money, coin);
        if (kind.equals("ALIPAY")) {
            String biz = MyyServer.GSON.toJson(MyyServer.map(
                    "out_trade_no", order.id, "total_amount", money + ".00", "subject", coin + "猫贝", "product_code", "QUICK_MSECURITY_PAY"));
            String orderString = "biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
            return Reply.ok(MyyServer.map("kind", kind, "order_id", order.id, "pay_url", orderString));
        }
        return Reply.ok(MyyServer.map("kind", kind, "order_id", order.id, "appid", "", "partnerid", "",
                "prepayid", order.id, "noncestr", req.store.randomHex(8),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
    }

    /**
     * user_id, product ("N_ALMS_PACKAGE"), amount (count), note (signed body): moves N x amount
     * coins from the user to user_id, less the fee (10%, at least one coin); a reward message goes to their chat.
     */
    private static Reply almsAdd(Request req) {
        req.requireSign();
        Store.User me = req.requireUser();
        Store.User to = req.store.users.get(req.str("user_id"));
        if (to == null) throw new Reply.Refused("用户不存在");
        if (to == me) throw new Reply.Refused("不能打赏自己");
        String product = req.str("product");
        int coins = 0;
        for (int n : ALMS_PACKAGES) {
            if (product.equals(n + "_ALMS_PACKAGE")) coins = n;
        }
        if (coins == 0) throw new Reply.Refused("打赏礼物不存在");
        int amount;
        try {
            amount = Integer.parseInt(req.str("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw new Reply.Refused("打赏数量有误");
        int cost = coins * amount;
        Wallet wallet = req.store.wallet;
        if (wallet.coins(me.id) < cost) throw new Reply.Refused("猫贝余额不足");
        int received = cost - Math.max(1, cost / 10);
        Wallet.TradeLog out = wallet.change(me.id, -cost, "ALMS_COST", "打赏");
        Wallet.TradeLog in = wallet.change(to.id, received, "ALMS_INCOME", "收到打赏");
        for (Wallet.TradeLog log : new Wallet.TradeLog[]{out, in}) {
            log.product = product;
            log.note = req.str("note");
        }
        out.otherUserId = to.id;
        in.otherUserId = me.id;
        ImServer.send(req.store, me.id, "PRIVATE", to.id, "MYY:RewardMsg",
                MyyServer.GSON.toJson(MyyServer.map("product", product, "note", req.str("note"))), true);
        return Reply.ok();
    }

    /** trade_log_id (a reward in the user's own log): RewardDetailBean with the other party. */
    private static Reply almsDetail(Request req) {
        Store.User me = req.requireUser();
        Wallet.TradeLog log = req.store.wallet.log(req.str("trade_log_id"));
        if (log == null || !log.userId.equals(me.id) || log.otherUserId.isEmpty()) throw new Reply.Refused("打赏记录不存在");
        Store.User other = req.store.users.get(log.otherUserId);
        return Reply.ok(MyyServer.map("trade_product", log.product, "note", log.note,
                "user_info", AccountApi.userInfo(other, req)));
    }
}
