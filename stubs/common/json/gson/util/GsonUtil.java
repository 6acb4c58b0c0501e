// Stand-in for a Gson helper (odd short package, no library of this name): the app's shared Gson instance.
package common.json.gson.util;

import com.google.gson.Gson;

public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
