package com.qualedex.application.http.base;

import com.qualedex.application.model.Group;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One API call: the parameters a subclass puts in its constructor, the path it names and the
 * parsing of the response's "data" text into the result type.
 */
public abstract class BaseTask<T> {

    /**
     * Sent as form fields in insertion order; a null value is left out and a java.io.File value
     * is sent as a file part.
     */
    protected final Map<String, Object> mRequestParams = new LinkedHashMap<>();

    /**
     * An HttpClientApi path, relative to the configured base URL.
     */
    public abstract String onCreateUrl();

    /**
     * The default hands back the "data" text itself, which suits a String result.
     */
    @SuppressWarnings("unchecked")
    public T parseResponse(String result) {
        return (T) result;
    }

    /**
     * Reads a list page {"total": n, "items": [...]}; unparsable text gives an empty Group.
     */
    protected static <E> Group<E> parseGroup(String result, Class<E> clazz) {
        Group<E> group = new Group<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            group.setTotalSize(jsonObject.optInt("total"));
            group.setList(JSONUtils.parseArray(jsonObject.optString("items"), clazz));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }
}
