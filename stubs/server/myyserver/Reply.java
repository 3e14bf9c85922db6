package myyserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: one answer in the envelope the app's ApiResponse /
 * ApiResponseNotData read: {"status","code","message","data"}; success is code 10000 with a status
 * other than "error". A handler returns one of these; to refuse, it throws {@link Refused}.
 */
public final class Reply {

    final int code;
    final String message;
    final Object data;

    private Reply(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** Success (code 10000) with data (any object Gson writes: a Map, a List, a String, null). */
    public static Reply ok(Object data) {
        return new Reply(MyyServer.OK, "success", data);
    }

    /** Success without data (ApiResponseNotData). */
    public static Reply ok() {
        return ok(null);
    }

    /** Any other code, with its message and, where the app reads it, data (e.g. login's 603). */
    public static Reply of(int code, String message, Object data) {
        return new Reply(code, message, data);
    }

    /**
     * Success with one page of a list, in the shape of the app's BaseRequestDataInfo:
     * {"data":[...],"total","page","perpage","max_total"}. Page and page size come from the
     * request's "page" and "perpage" (or "size"), 1 and 20 when absent.
     */
    public static Reply page(List<?> all, Request req) {
        int page = Math.max(1, toInt(req.param("page"), 1));
        String size = req.param("perpage") != null ? req.param("perpage") : req.param("size");
        int perpage = Math.max(1, toInt(size, 20));
        int from = Math.min(all.size(), (page - 1) * perpage);
        int to = Math.min(all.size(), from + perpage);
        return ok(MyyServer.map("data", new ArrayList<>(all.subList(from, to)), "total", all.size(),
                "page", page, "perpage", perpage, "max_total", all.size()));
    }

    private static int toInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String json() {
        return MyyServer.envelope(code == MyyServer.OK ? "success" : "error", code, message, data);
    }

    /**
     * Thrown by a handler (or the Request helpers) to refuse: the answer is the envelope with this
     * code and message. Code 403 is "log in first": the app's UserAuthInterceptor sends the user
     * to the login page on it.
     */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }

        /** A plain refusal (bad input, wrong code, ...), code 400. */
        public Refused(String message) {
            this(400, message);
        }
    }
}
