package myyserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud's IM server (the service the RongCloud client stand-in connects to, and
 * that the app's backend sends its own messages through). It runs in the backend stand-in's
 * process under /im/ and keeps each message in the Store until its recipient's device fetches it.
 * A device names its user by the IM token that login hands out ("im:" + user id), in the header
 * RC-Token; group members are the Store's chat groups.
 *   POST /im/messages   {type PRIVATE / GROUP, target_id, object_name, content}: sent by the token's user
 *   GET  /im/messages   the messages waiting for the token's user, handed out once, oldest first:
 *                       [{sender_id, type, target_id (as the recipient sees it), object_name, content, sent_time}]
 *   PUT  /im/files/NAME a message's media file; answers {"url"} where the backend serves it back
 */
final class ImServer {

    private ImServer() {
    }

    static void handle(MyyServer server, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        byte[] body = MyyServer.readAll(ex.getRequestBody());
        Store store = server.store;
        Object answer;
        synchronized (store) {
            String token = String.valueOf(ex.getRequestHeaders().getFirst("RC-Token"));
            String userId = token.startsWith("im:") && store.users.containsKey(token.substring(3)) ? token.substring(3) : null;
            if (userId == null) {
                MyyServer.send(ex, 401, MyyServer.GSON.toJson(MyyServer.map("error", "bad token")));
                return;
            }
            if (method.equals("PUT") && path.startsWith("/im/files/")) {
                String key = "im-" + store.randomHex(8) + "-" + path.substring("/im/files/".length());
                server.files.put(key, body);
                answer = MyyServer.map("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/files/" + key);
            } else if (method.equals("POST") && path.equals("/im/messages")) {
                JsonObject m = MyyServer.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                if (!send(store, userId, m.get("type").getAsString(), m.get("target_id").getAsString(),
                        m.get("object_name").getAsString(), m.get("content").getAsString(), false)) {
                    MyyServer.send(ex, 404, MyyServer.GSON.toJson(MyyServer.map("error", "no such target")));
                    return;
                }
                answer = MyyServer.map();
            } else if (method.equals("GET") && path.equals("/im/messages")) {
                List<Map<String, Object>> waiting = store.imInbox.remove(userId);
                answer = waiting == null ? new ArrayList<>() : waiting;
            } else {
                MyyServer.send(ex, 404, MyyServer.GSON.toJson(MyyServer.map("error", "no such endpoint")));
                return;
            }
        }
        MyyServer.send(ex, 200, MyyServer.GSON.toJson(answer));
    }

    /**
     * Queues a message from senderId to the user or group targetId for each recipient, and for the
     * sender's own devices when includeSender (a message the backend sends on the user's behalf);
     * false when there is no such user, or no such group with the sender in it.
     */
    static boolean send(Store store, String senderId, String type, String targetId, String objectName, String content,
                        boolean includeSender) {
        List<String> to = new ArrayList<>();
        Store.ChatGroup group = store.chatGroups.get(targetId);
        if (type.equals("PRIVATE") && store.users.containsKey(targetId)) {
            to.add(targetId);
            if (includeSender) to.add(senderId);
        } else if (type.equals("GROUP") && group != null && group.members.contains(senderId)) {
            for (String id : group.members) if (includeSender || !id.equals(senderId)) to.add(id);
        } else {
            return false;
        }
        long time = now();
        for (String id : to) {
            if (id.equals(senderId) && !includeSender) continue;
            String seenTarget = type.equals("GROUP") || id.equals(senderId) ? targetId : senderId;
            store.imInbox.computeIfAbsent(id, k -> new ArrayList<>()).add(MyyServer.map("sender_id", senderId, "type", type,
                    "target_id", seenTarget, "object_name", objectName, "content", content, "sent_time", time));
        }
        return true;
    }

    private static long lastTime;

    /** The time of a message sent now: later than any before, so that conversations keep their order. */
    private static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }
}
