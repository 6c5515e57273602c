/*
 * Implements the method-call codec over UTF-8 JSON text. decodeCall parses the object and converts
 * its args into plain lists, maps and values. encodeSuccess and encodeError wrap results in JSON
 * arrays. The codec keeps no state, so the single INSTANCE can be shared.
 */
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UTF-8 JSON: a call is {"method": name, "args": value}, a success [value], an error
 * ["error", message, details].
 */
public final class JsonCodec implements CallCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    @Override
    public CallRequest decodeCall(ByteBuffer message) throws JSONException {
        JSONObject call = new JSONObject(StandardCharsets.UTF_8.decode(message).toString());
        // getString throws JSONException when "method" is missing, while a missing "args" comes
        // back from opt as null and passes through unwrap unchanged.
        return new CallRequest(call.getString("method"), unwrap(call.opt("args")));
    }

    @Override
    public ByteBuffer encodeSuccess(Object value) {
        // JSONObject.wrap turns null into JSONObject.NULL, so a null result still yields a
        // one-element array.
        return encode(new JSONArray().put(JSONObject.wrap(value)));
    }

    @Override
    public ByteBuffer encodeError(String message, Object details) {
        return encode(new JSONArray().put("error").put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    private static ByteBuffer encode(JSONArray json) {
        return ByteBuffer.wrap(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object unwrap(Object json) throws JSONException {
        // JSON null becomes Java null, and arrays and objects are converted recursively, so
        // results hold no org.json containers.
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map map = new HashMap();
            for (Iterator keys = object.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();
                map.put(key, unwrap(object.get(key)));
            }
            return map;
        }
        return json;
    }
}
