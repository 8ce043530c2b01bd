package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Reads back, for tests, the rows the replacement holds in one of its tables (logs, stats, feedback...). */
public final class ServerRows {
    public static List<JsonObject> of(ToplistServer server, String table) {
        synchronized (server) {
            return new ArrayList<JsonObject>(server.table(table));
        }
    }

    /** The values of one field over the table's rows whose uid is the given user. */
    public static List<String> field(ToplistServer server, String table, String uid, String field) {
        List<String> out = new ArrayList<String>();
        for (JsonObject o : of(server, table)) {
            if (ToplistServer.str(o, "uid").equals(uid)) {
                out.add(ToplistServer.str(o, field));
            }
        }
        return out;
    }
}
