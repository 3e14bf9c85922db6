package myyserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: home cards, the images users show on the swipe stack. A user adds
 * up to {@link #MAX_CARDS} cards from uploaded images and deletes their own; the stack is a random
 * pick of other users' cards; cards are liked as praise kind USERCARD (PraiseApi), and a card's
 * likers are listed with a gender filter.
 */
final class CardApi {

    /** The card page offers three slots. */
    static final int MAX_CARDS = 3;
    /** Cards in one random pick for the swipe stack. */
    static final int STACK_SIZE = 10;

    private CardApi() {
    }

    static void register(MyyServer server) {
        server.store.praiseTargets.put("USERCARD", id -> {
            Store.Card card = server.store.cards.get(id);
            return card == null ? null : card.userId;
        });
        server.get("square/user/card/list/", CardApi::randomCards);
        server.get("accounts/user/card/list/", CardApi::userCards);
        server.get("accounts/user/card/praise/list/", CardApi::likers);
        server.post("accounts/user/card/add/", req -> add(server, req));
        server.post("accounts/user/card/del/", CardApi::delete);
    }

    /** A random pick of other users' cards, as CardImageBean (with user_info). */
    private static Reply randomCards(Request req) {
        Store.User me = req.requireUser();
        List<Store.Card> others = new ArrayList<>();
        for (Store.Card card : req.store.cards.values()) {
            if (!card.userId.equals(me.id)) others.add(card);
        }
        Collections.shuffle(others);
        List<Object> out = new ArrayList<>();
        for (Store.Card card : others.subList(0, Math.min(STACK_SIZE, others.size()))) {
            Map<String, Object> bean = cardBean(card, req);
            bean.put("user_info", AccountApi.allUserInfo(req.store.users.get(card.userId), req));
            out.add(bean);
        }
        return Reply.ok(out);
    }

    /** user_id (absent: the logged-in user): that user's cards, oldest first, as CardBeanList. */
    private static Reply userCards(Request req) {
        Store.User me = req.requireUser();
        String userId = req.str("user_id").isEmpty() ? me.id : req.str("user_id");
        if (!req.store.users.containsKey(userId)) throw new Reply.Refused("用户不存在");
        List<Object> out = new ArrayList<>();
        for (Store.Card card : req.store.cards.values()) {
            if (card.userId.equals(userId)) out.add(cardBean(card, req));
        }
        return Reply.ok(out);
    }

    /** user_card_id, gender ("male" / "female" / "" for all), page, perpage: who liked the card, latest first. */
    private static Reply likers(Request req) {
        req.requireUser();
        String cardId = req.str("user_card_id");
        if (!req.store.cards.containsKey(cardId)) throw new Reply.Refused("卡片不存在或已删除");
        String gender = req.str("gender");
        List<Object> out = new ArrayList<>();
        List<Store.Praise> praises = req.store.praisesOf("USERCARD", cardId);
        Collections.reverse(praises);
        for (Store.Praise p : praises) {
            Store.User user = req.store.users.get(p.userId);
            if (user != null && (gender.isEmpty() || gender.equals(user.gender))) out.add(AccountApi.allUserInfo(user, req));
        }
        return Reply.page(out, req);
    }

    /** image: the key of an uploaded file; the logged-in user's new card. */
    private static Reply add(MyyServer server, Request req) {
        Store.User me = req.requireUser();
        String image = req.str("image");
        if (image.isEmpty()) throw new Reply.Refused("请先选择图片");
        if (!server.files.containsKey(image)) throw new Reply.Refused("图片未上传成功，请重新选择");
        int mine = 0;
        for (Store.Card card : req.store.cards.values()) {
            if (card.userId.equals(me.id)) mine++;
        }
        if (mine >= MAX_CARDS) throw new Reply.Refused("最多只能添加" + MAX_CARDS + "张卡片");
        req.store.newCard(me.id, image);
        return Reply.ok();
    }

    /** user_card_id: one of the logged-in user's cards, deleted with its likes. */
    private static Reply delete(Request req) {
        Store.User me = req.requireUser();
        Store.Card card = req.store.cards.get(req.str("user_card_id"));
        if (card == null) throw new Reply.Refused("卡片不存在或已删除");
        if (!card.userId.equals(me.id)) throw new Reply.Refused("只能删除自己的卡片");
        req.store.cards.remove(card.id);
        req.store.praises.removeAll(req.store.praisesOf("USERCARD", card.id));
        return Reply.ok();
    }

    /** CardBeanList: user_card_id, image (the key), image_format (its URL), praise_count. */
    private static Map<String, Object> cardBean(Store.Card card, Request req) {
        return MyyServer.map(
                "user_card_id", card.id,
                "image", card.image,
                "image_format", req.fileUrl(card.image),
                "praise_count", req.store.praisesOf("USERCARD", card.id).size());
    }
}
