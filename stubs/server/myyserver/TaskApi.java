package myyserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: match tasks. A user publishes a task (AddTaskBean: title, desc,
 * the conditions a taker and the taker's cat must meet, how many may take it), open for a day;
 * other users whose profile and cats meet the conditions see it among the valid tasks and take
 * it until it is full. The publisher sees the one task in progress with who took it (TaskBean).
 */
final class TaskApi {

    static final long OPEN_MILLIS = 24L * 60 * 60 * 1000;
    static final int[] COUNTS = {1, 2, 3, 5};

    /** One task; conditions are the AddTaskBean fields, "ALL" for no condition. */
    static final class Task {
        final String id;
        final String userId;
        final String title;
        final String desc;
        final int count;
        final Map<String, String> conditions = new LinkedHashMap<>();
        final long time = System.currentTimeMillis();
        final long expires = time + OPEN_MILLIS;
        final List<String> takers = new ArrayList<>();

        Task(String id, String userId, String title, String desc, int count) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.desc = desc;
            this.count = count;
        }

        boolean open() {
            return System.currentTimeMillis() < expires;
        }
    }

    static final String[] CONDITIONS = {"task_address", "user_sex", "user_address", "cat_foot", "cat_kind", "cat_auth",
            "cat_sex", "cat_sterilization", "cat_age"};

    private TaskApi() {
    }

    static void register(MyyServer server) {
        server.post("task/info/add/", TaskApi::add);
        server.get("task/info/current/", TaskApi::current);
        server.get("task/valid/list/", TaskApi::validList);
        server.get("task/info/detail/", TaskApi::detail);
        server.post("task/accept/", TaskApi::accept);
    }

    /** AddTaskBean as JSON. One task in progress at a time. */
    private static Reply add(Request req) {
        Store.User me = req.requireUser();
        if (current(req.store, me.id) != null) throw new Reply.Refused("您已有进行中的任务");
        String title = req.str("title");
        String desc = req.str("desc");
        if (title.isEmpty()) throw new Reply.Refused("请输入标题");
        if (desc.isEmpty()) throw new Reply.Refused("请输入工作内容");
        if (desc.length() > 100) throw new Reply.Refused("工作内容不能超过100个字");
        int count;
        try {
            count = Integer.parseInt(req.str("task_count"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        boolean known = false;
        for (int c : COUNTS) known |= c == count;
        if (!known) throw new Reply.Refused("请选择招募人数");
        Task task = new Task(req.store.nextId("task"), me.id, title, desc, count);
        for (String name : CONDITIONS) {
            String value = req.str(name);
            task.conditions.put(name, value.isEmpty() ? "ALL" : value);
        }
        req.store.tasks.put(task.id, task);
        return Reply.ok();
    }

    /** TaskBean of the logged-in user's open task; refused when there is none. */
    private static Reply current(Request req) {
        Store.User me = req.requireUser();
        Task task = current(req.store, me.id);
        if (task == null) throw new Reply.Refused("暂无进行中的任务");
        return Reply.ok(taskBean(task, req));
    }

    /** page, perpage: TaskListBean of the open, not full tasks of others whose conditions the user and a cat of the user meet; newest first. */
    private static Reply validList(Request req) {
        Store.User me = req.requireUser();
        List<Task> all = new ArrayList<>(req.store.tasks.values());
        java.util.Collections.reverse(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Task task : all) {
            if (task.userId.equals(me.id) || !task.open() || task.takers.size() >= task.count || task.takers.contains(me.id)) continue;
            if (!meets(req.store, task, me)) continue;
            Store.User owner = req.store.users.get(task.userId);
            rows.add(MyyServer.map(
                    "task_id", task.id,
                    "title", task.title,
                    "desc", task.desc,
                    "task_count", task.count,
                    "accept_count", task.takers.size(),
                    "expired_time", MyyServer.time(task.expires),
                    "user_info", owner == null ? MyyServer.map() : AccountApi.allUserInfo(owner, req)));
        }
        return Reply.page(rows, req);
    }

    /** task_id: TaskBean. */
    private static Reply detail(Request req) {
        req.requireUser();
        return Reply.ok(taskBean(task(req), req));
    }

    /** task_id: the logged-in user takes the task. */
    private static Reply accept(Request req) {
        Store.User me = req.requireUser();
        Task task = task(req);
        if (task.userId.equals(me.id)) throw new Reply.Refused("不能接取自己发布的任务");
        if (!task.open()) throw new Reply.Refused("该任务已截止");
        if (task.takers.contains(me.id)) throw new Reply.Refused("您已接取该任务");
        if (task.takers.size() >= task.count) throw new Reply.Refused("该任务人数已满");
        if (!meets(req.store, task, me)) throw new Reply.Refused("您不符合该任务的条件");
        task.takers.add(me.id);
        return Reply.ok();
    }

    private static Task task(Request req) {
        Task task = req.store.tasks.get(req.str("task_id"));
        if (task == null) throw new Reply.Refused("任务不存在");
        return task;
    }

    private static Task current(Store store, String userId) {
        Task found = null;
        for (Task task : store.tasks.values()) {
            if (task.userId.equals(userId) && task.open()) found = task;
        }
        return found;
    }

    /** TaskBean: task_user_info is the publisher, accept_user_info those who took it. */
    private static Map<String, Object> taskBean(Task task, Request req) {
        List<Map<String, Object>> takers = new ArrayList<>();
        for (String id : task.takers) {
            Store.User user = req.store.users.get(id);
            if (user == null) continue;
            takers.add(MyyServer.map("user_id", user.id, "nickname", user.nickname, "avatar", req.fileUrl(user.avatar),
                    "gender", user.gender, "birth", user.birth, "address", ""));
        }
        Store.User owner = req.store.users.get(task.userId);
        return MyyServer.map(
                "task_id", task.id,
                "title", task.title,
                "desc", task.desc,
                "task_count", task.count,
                "expired_time", MyyServer.time(task.expires),
                "task_user_info", owner == null ? MyyServer.map() : AccountApi.allUserInfo(owner, req),
                "accept_user_info", takers);
    }

    /** The user meets the owner conditions, and (when a cat condition is set) one of the user's cats meets all cat conditions. */
    static boolean meets(Store store, Task task, Store.User user) {
        Map<String, String> c = task.conditions;
        if (!any(c, "user_sex") && !c.get("user_sex").equals(user.gender)) return false;
        if (!any(c, "user_address") && !inArea(user.cityCode, c.get("user_address"))) return false;
        boolean catCondition = false;
        for (String name : CONDITIONS) catCondition |= name.startsWith("cat_") && !any(c, name);
        if (!catCondition) return true;
        for (CatApi.Cat cat : CatApi.catsOf(store, user.id)) {
            if (!any(c, "cat_foot") && !c.get("cat_foot").equals(cat.foot)) continue;
            if (!any(c, "cat_kind") && !c.get("cat_kind").equals(cat.kind)) continue;
            if (!any(c, "cat_auth") && !c.get("cat_auth").equals(String.valueOf(cat.isAuth))) continue;
            if (!any(c, "cat_sex") && !c.get("cat_sex").equals(cat.sex)) continue;
            if (!any(c, "cat_sterilization") && !c.get("cat_sterilization").equals(cat.sterilization)) continue;
            if (!any(c, "cat_age") && !ageIn(CatApi.years(cat.birth), c.get("cat_age"))) continue;
            return true;
        }
        return false;
    }

    private static boolean any(Map<String, String> conditions, String name) {
        String value = conditions.get(name);
        return value == null || value.isEmpty() || value.equals("ALL");
    }

    /** An area code matches the user's city code when equal, or when it is the province ("110000") of the city ("110101"). */
    private static boolean inArea(String cityCode, String area) {
        if (cityCode == null || cityCode.isEmpty()) return false;
        String prefix = area.replaceAll("0+$", "");
        return cityCode.equals(area) || (!prefix.isEmpty() && cityCode.startsWith(prefix));
    }

    /** "0-1", "1-3", "3-X": from the first number of years up to (not including) the second. */
    private static boolean ageIn(int years, String range) {
        if (years < 0) return false;
        String[] parts = range.split("-");
        try {
            int from = Integer.parseInt(parts[0]);
            int to = parts.length > 1 && !parts[1].equals("X") ? Integer.parseInt(parts[1]) : Integer.MAX_VALUE;
            return years >= from && years < to;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
